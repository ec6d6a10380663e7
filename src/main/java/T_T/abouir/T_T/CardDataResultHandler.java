/*
 * Funnels both outcomes of a card-data read into the one callback method: a read card arrives with
 * a SUCCESSFUL result carrying no code or description, and an error arrives with its own result
 * and null card data.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.transactions.data.SimpleCardTransactionData;

/** Hands the outcome of a card-data read to the caller's callback. */
public class CardDataResultHandler {
    private final CardDataCallback callback;

    public CardDataResultHandler(CardDataCallback callback) {
        this.callback = callback;
    }

    public void onCardData(SimpleCardTransactionData cardData) {
        callback.onResult(new BaseResult(ResultType.SUCCESSFUL, null, null), cardData);
    }

    public void onError(BaseResult result) {
        callback.onResult(result, null);
    }
}
