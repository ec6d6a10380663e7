package T_T.abouir.T_T;

/** Caller's callback of a bar-code scan: the outcome and the bar code read (null on failure). */
public interface ScanBarCodeCallback {
    void onResult(BaseResult result, String barCode);
}
