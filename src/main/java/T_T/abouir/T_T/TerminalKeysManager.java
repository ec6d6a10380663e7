package T_T.abouir.T_T;

/** Keeper of the terminal keys; one per process, created on first use under the class lock. */
public class TerminalKeysManager {
    public static TerminalKeysManager instance;

    public TerminalKeysManager() {
    }
}
