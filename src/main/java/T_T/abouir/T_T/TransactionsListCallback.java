package T_T.abouir.T_T;

import common.support.common.TransactionsResult;

/** Caller's callback of a transactions-list request. */
public interface TransactionsListCallback {
    void onResult(TransactionsResult result);
}
