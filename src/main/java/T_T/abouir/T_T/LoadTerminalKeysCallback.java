package T_T.abouir.T_T;

/** Caller's callback of the terminal-keys request to the server. */
public interface LoadTerminalKeysCallback {
}
