package T_T.abouir.T_T;

/** Type of a terminal key: the PIN, MAC and data keys the card reader holds. */
public enum TerminalKeyType {
    PIN,
    MAC,
    DATA
}
