package T_T.abouir.T_T;

/** Hands the outcome of a card-data read to the caller's callback. */
public class CardDataResultHandler {
    private final CardDataCallback callback;

    public CardDataResultHandler(CardDataCallback callback) {
        this.callback = callback;
    }
}
