package T_T.abouir.T_T;

/** Hands the outcome of a card-reader operation to the caller's callback. */
public class CardReaderOperationResultHandler {
    private final CardReaderOperationCallback callback;

    public CardReaderOperationResultHandler(CardReaderOperationCallback callback) {
        this.callback = callback;
    }

    public void onResult(BaseResult result) {
        callback.onResult(result);
    }
}
