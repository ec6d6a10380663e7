package T_T.abouir.T_T;

/** Caller's callback of a bar-code scan. */
public interface ScanBarCodeCallback {
}
