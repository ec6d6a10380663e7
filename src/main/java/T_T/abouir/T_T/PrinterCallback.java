package T_T.abouir.T_T;

/** Caller's callback for a print job. */
public interface PrinterCallback {
}
