package T_T.abouir.T_T;

import android.content.SharedPreferences;

/**
 * Device data kept in the host's SharedPreferences.
 */
public class DeviceDataStorage {
    public static DeviceDataStorage instance;

    public final SharedPreferences storage;

    public DeviceDataStorage(SharedPreferences storage) {
        this.storage = storage;
    }
}
