package ru.fenvavo.mpos.service.data.dictionary;

/**
 * Dictionary languages, by their ISO 639-1 code.
 */
public enum LanguageCore {
    RU("ru"),
    EN("en");

    private final String code;

    LanguageCore(String code) {
        this.code = code;
    }

    /**
     * The language with this code, or null when there is none.
     */
    public static LanguageCore getByCode(String code) {
        for (LanguageCore language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
