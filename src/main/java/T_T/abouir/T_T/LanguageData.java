package T_T.abouir.T_T;

/** The language the caller asks the SDK to use. */
public class LanguageData {

    public String language;

    public LanguageData(String language) {
        this.language = language;
    }
}
