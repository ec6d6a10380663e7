/*
 * Adds three outcomes to the authorization-requiring and repeat callbacks for result type T: not
 * reversible, still in progress, and an error. The first two carry no arguments, so the method
 * called is itself the whole signal.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.library.features.common.external.AuthorizationRequiringCallbackHandler;
import ru.fenvavo.mpos.service.hardware.error.ErrorHandler;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.error.TransactionErrorData;

public interface GetSavedUnsuccessfulTransactionDetailsCallbackHandler<T extends Result> extends
        AuthorizationRequiringCallbackHandler<T>, RepeatCallbackHandler {

    void onTransactionIsNotReversible();

    void onTransactionInProgress();

    /**
     * Passes both an ErrorHandler and the TransactionErrorData, so the implementer gets the error
     * details together with a handler for them.
     */
    void onError(ErrorHandler errorHandler, TransactionErrorData errorData);
}
