package T_T.abouir.T_T;

/**
 * The last used session, kept in the PreferencesStorage; null until a session is saved.
 */
public class SessionStorage {
    public static SessionStorage instance;

    private static final String KEY = "session";
    private final PreferencesStorage storage;

    public SessionStorage(PreferencesStorage storage) {
        this.storage = storage;
    }

    public void save(String session) {
        storage.putString(KEY, session);
    }

    public String load() {
        return storage.getString(KEY, null);
    }
}
