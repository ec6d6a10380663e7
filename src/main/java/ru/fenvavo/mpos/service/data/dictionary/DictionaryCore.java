/*
 * Looks up message strings in a map of per-language message maps, picking the language from the
 * device's default locale.
 */
package ru.fenvavo.mpos.service.data.dictionary;

import java.util.HashMap;
import java.util.Locale;

public class DictionaryCore {

    private final HashMap<LanguageCore, HashMap<MessageCore, String>> fullDictionary;

    public DictionaryCore(HashMap<LanguageCore, HashMap<MessageCore, String>> fullDictionary) {
        this.fullDictionary = fullDictionary;
    }

    public HashMap<MessageCore, String> getDictionaryByLanguage(LanguageCore language) {
        return fullDictionary.get(language);
    }

    public HashMap<LanguageCore, HashMap<MessageCore, String>> getFullDictionary() {
        return fullDictionary;
    }

    public String getString(MessageCore messageCore) {
        // A default locale such as en_US gives the code en, which LanguageCore.getByCode turns
        // into the key. If the map has no entry for that key, the second get runs on null and
        // throws NullPointerException; a missing message returns null.
        return fullDictionary.get(LanguageCore.getByCode(Locale.getDefault().getLanguage()))
                .get(messageCore);

    }
}
