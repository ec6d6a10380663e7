package T_T.abouir.T_T;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import ru.fenvavo.mpos.service.data.UserData;

/**
 * The last activated user, kept as JSON in the SharedPreferences; null until a user is saved.
 */
public class UserDataStorage {
    public static UserDataStorage instance;

    private static final String KEY = "user_data";
    private final SharedPreferences storage;

    public UserDataStorage(SharedPreferences storage) {
        this.storage = storage;
    }

    public void save(UserData userData) {
        storage.edit().putString(KEY, new Gson().toJson(userData)).apply();
    }

    public UserData load() {
        return new Gson().fromJson(storage.getString(KEY, null), UserData.class);
    }
}
