package T_T.abouir.T_T;

/** Caller's callback of resending a receipt. */
public interface ResendReceiptCallback {
    void onResult(BaseResult result);
}
