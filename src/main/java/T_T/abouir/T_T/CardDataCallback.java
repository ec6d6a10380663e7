package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.SimpleCardTransactionData;

/** Caller's callback of a card-data read. */
public interface CardDataCallback {
    void onResult(BaseResult result, SimpleCardTransactionData cardData);
}
