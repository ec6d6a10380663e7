package T_T.abouir.T_T;

/** Hands a card reader's information to the caller's callback. */
public class CardReaderInformationHandler {
    private final CardReaderInformationCallback callback;

    public CardReaderInformationHandler(CardReaderInformationCallback callback) {
        this.callback = callback;
    }
}
