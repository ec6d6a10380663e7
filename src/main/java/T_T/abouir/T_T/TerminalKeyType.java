package T_T.abouir.T_T;

/** Type of a terminal key. */
public enum TerminalKeyType {
}
