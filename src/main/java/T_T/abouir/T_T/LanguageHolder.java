package T_T.abouir.T_T;

/**
 * The language the SDK speaks to the server and the user in; written under the instance monitor.
 */
public class LanguageHolder {
    public static LanguageHolder instance;

    public String language;

    public LanguageHolder(String language) {
        this.language = language;
    }
}
