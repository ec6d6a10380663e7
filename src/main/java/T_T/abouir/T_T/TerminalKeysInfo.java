package T_T.abouir.T_T;

/** Argument of the processing X report, passed on to the transaction service. */
public interface TerminalKeysInfo {
}
