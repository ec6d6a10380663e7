package T_T.abouir.T_T;

/** Caller's callback of finishing a card-reader operation. */
public interface CardReaderOperationCallback {
    void onResult(BaseResult result);
}
