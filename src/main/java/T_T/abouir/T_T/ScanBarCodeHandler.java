package T_T.abouir.T_T;

/** Hands a scanned bar code to the caller's callback. */
public class ScanBarCodeHandler {
    private final ScanBarCodeCallback callback;

    public ScanBarCodeHandler(ScanBarCodeCallback callback) {
        this.callback = callback;
    }

    public void onResult(BaseResult result, String barCode) {
        callback.onResult(result, barCode);
    }
}
