package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;

/** Hands a card reader's information to the caller's callback. */
public class CardReaderInformationHandler {
    private final CardReaderInformationCallback callback;

    public CardReaderInformationHandler(CardReaderInformationCallback callback) {
        this.callback = callback;
    }

    public void onResult(GetCardReaderInformationResult result) {
        callback.onResult(result);
    }
}
