package T_T.abouir.T_T;

/** Where the currency symbol stands. */
public enum SymbolPosition {
}
