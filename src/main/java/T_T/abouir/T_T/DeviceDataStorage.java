package T_T.abouir.T_T;

/**
 * Device data kept in the host's PreferencesStorage.
 */
public class DeviceDataStorage {
    public static DeviceDataStorage instance;

    public final PreferencesStorage storage;

    public DeviceDataStorage(PreferencesStorage storage) {
        this.storage = storage;
    }
}
