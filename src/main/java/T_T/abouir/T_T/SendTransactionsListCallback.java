package T_T.abouir.T_T;

/** Caller's callback of sending a transactions list. */
public interface SendTransactionsListCallback {
    void onResult(BaseResult result);
}
