package T_T.abouir.T_T;

/**
 * Gives the SDK's storages one shared PreferencesStorage.
 */
public class PreferencesModule {
    public static PreferencesStorage storage;

    public static void init(PreferencesStorage preferencesStorage) {
        storage = preferencesStorage;
    }
}
