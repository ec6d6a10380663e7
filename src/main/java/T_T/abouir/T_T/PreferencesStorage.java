package T_T.abouir.T_T;

/**
 * Key-value storage the host application hands to the SDK at init (a SharedPreferences-like store).
 */
public interface PreferencesStorage {
    String getString(String key, String defaultValue);

    void putString(String key, String value);
}
