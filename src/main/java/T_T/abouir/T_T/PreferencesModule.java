package T_T.abouir.T_T;

import android.content.SharedPreferences;

/**
 * Gives the SDK's storages the host's one SharedPreferences.
 */
public class PreferencesModule {
    public static SharedPreferences storage;

    public static void init(SharedPreferences sharedPreferences) {
        storage = sharedPreferences;
    }
}
