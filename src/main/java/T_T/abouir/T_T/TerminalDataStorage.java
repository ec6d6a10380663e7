package T_T.abouir.T_T;

/**
 * Terminal data kept in the host's PreferencesStorage.
 */
public class TerminalDataStorage {
    public static TerminalDataStorage instance;

    public final PreferencesStorage storage;

    public TerminalDataStorage(PreferencesStorage storage) {
        this.storage = storage;
    }
}
