package T_T.abouir.T_T;

import common.support.common.TransactionsResult;

/** Receives the processing X report; the dispatcher passes it on to the transaction service. */
public interface XReportCallback {
    void onResult(TransactionsResult result);
}
