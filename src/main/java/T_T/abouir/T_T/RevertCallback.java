package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/** Caller's callback of reverting the current operation: the outcome and the operation's data. */
public interface RevertCallback {
    void onResult(BaseResult result, TransactionData transactionData);
}
