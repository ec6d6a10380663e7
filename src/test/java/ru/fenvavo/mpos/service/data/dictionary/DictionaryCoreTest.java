/*
 * Checks that DictionaryCore picks a message's text from the per-language map that matches the JVM
 * default locale. The test switches the default between Russian and English and restores it
 * afterwards.
 */
package ru.fenvavo.mpos.service.data.dictionary;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class DictionaryCoreTest {

    /**
     * Captured when the test instance is built, before the test changes the default, so
     * restoreLocale can put it back and later tests see the original locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void messageIsTakenFromTheDictionaryOfTheCurrentLanguage() {
        MessageCore message = new MessageCore();
        HashMap<MessageCore, String> russian = new HashMap<>();
        russian.put(message, "Оплата");
        HashMap<MessageCore, String> english = new HashMap<>();
        english.put(message, "Payment");
        HashMap<LanguageCore, HashMap<MessageCore, String>> dictionaries = new HashMap<>();
        dictionaries.put(LanguageCore.RU, russian);
        dictionaries.put(LanguageCore.EN, english);
        DictionaryCore dictionary = new DictionaryCore(dictionaries);

        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("Оплата", dictionary.getString(message));
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Payment", dictionary.getString(message));
    }
}
