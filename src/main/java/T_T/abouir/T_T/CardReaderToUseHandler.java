package T_T.abouir.T_T;

/** Hands the outcome of setting the card reader to use to the caller's callback. */
public class CardReaderToUseHandler {
    private final CardReaderTypesCallback callback;

    public CardReaderToUseHandler(CardReaderTypesCallback callback) {
        this.callback = callback;
    }

    public void onResult(CardReaderTypesResult result) {
        callback.onResult(result);
    }
}
