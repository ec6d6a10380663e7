package T_T.abouir.T_T;

/** Caller's callback of terminal-key initialisation. */
public interface InitializeTerminalKeysCallback {
}
