package T_T.abouir.T_T;

import common.support.common.TransactionsResult;

/** Argument of the processing X report, passed on to the transaction service: it receives the report. */
public interface TerminalKeysInfo {
    void onResult(TransactionsResult result);
}
