package T_T.abouir.T_T;

/** Hands the outcome of a card-reader reconnect to the caller's callback. */
public class ReconnectResultHandler {
    private final CardReaderTypesCallback callback;

    public ReconnectResultHandler(CardReaderTypesCallback callback) {
        this.callback = callback;
    }

    public void onResult(CardReaderTypesResult result) {
        callback.onResult(result);
    }
}
