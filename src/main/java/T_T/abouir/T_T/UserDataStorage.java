package T_T.abouir.T_T;

import com.google.gson.Gson;

import ru.fenvavo.mpos.service.data.UserData;

/**
 * The last activated user, kept as JSON in the PreferencesStorage; null until a user is saved.
 */
public class UserDataStorage {
    public static UserDataStorage instance;

    private static final String KEY = "user_data";
    private final PreferencesStorage storage;

    public UserDataStorage(PreferencesStorage storage) {
        this.storage = storage;
    }

    public void save(UserData userData) {
        storage.putString(KEY, new Gson().toJson(userData));
    }

    public UserData load() {
        return new Gson().fromJson(storage.getString(KEY, null), UserData.class);
    }
}
