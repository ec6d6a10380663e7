package T_T.abouir.T_T;

import android.content.SharedPreferences;

/**
 * Terminal data kept in the host's SharedPreferences.
 */
public class TerminalDataStorage {
    public static TerminalDataStorage instance;

    public final SharedPreferences storage;

    public TerminalDataStorage(SharedPreferences storage) {
        this.storage = storage;
    }
}
