/*
 * Extends authorization-requiring callbacks for result type T and RepeatCallbackHandler, the
 * latter used without type arguments, and adds two close-day events.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import java.util.List;

import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.library.features.common.external.AuthorizationRequiringCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.dto.CloseDayResponseInfo;
import ru.fenvavo.mpos.library.features.transactions.external.result.CloseDayResult;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

public interface CloseDayCallbackHandler<T extends Result> extends
        AuthorizationRequiringCallbackHandler<T>, RepeatCallbackHandler {
    /**
     * Delivers three separate values together: the transactions, the per-response info and the
     * overall totals.
     */
    void onTransactionsListReceived(List<Transaction> transactionList,
            List<CloseDayResponseInfo> responseInfoList, TotalResultData totals);

    /**
     * The final event, carrying the CloseDayResult rather than a generic Result.
     */
    void onCompleted(CloseDayResult closeDayResult);
}
