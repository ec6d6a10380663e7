package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/** Caller's callback of a transaction-details request; no transaction when the result is not SUCCESSFUL. */
public interface TransactionDetailsCallback {
    void onResult(BaseResult result, Transaction transaction);
}
