package T_T.abouir.T_T;

/** Argument of the processing X report; the dispatcher passes it on to the transaction service. */
public interface TerminalKeysInfo {
}
