package T_T.abouir.T_T;

/** Data of a fiscal receipt. */
public class FiscalCheckData {
}
