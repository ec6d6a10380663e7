package T_T.abouir.T_T;

/** Data of a reprint of the last fiscal receipt. */
public class LastFiscalCheckData {
}
