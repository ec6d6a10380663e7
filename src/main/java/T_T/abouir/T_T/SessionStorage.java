package T_T.abouir.T_T;

import android.content.SharedPreferences;

/**
 * The last used session, kept in the SharedPreferences; null until a session is saved.
 */
public class SessionStorage {
    public static SessionStorage instance;

    private static final String KEY = "session";
    private final SharedPreferences storage;

    public SessionStorage(SharedPreferences storage) {
        this.storage = storage;
    }

    public void save(String session) {
        storage.edit().putString(KEY, session).apply();
    }

    public String load() {
        return storage.getString(KEY, null);
    }
}
