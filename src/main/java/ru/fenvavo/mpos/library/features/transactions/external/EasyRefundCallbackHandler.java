/*
 * Common parent of the Easy refund handlers: transaction-flow plus authorization callbacks, with a
 * no-argument request for refund data.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.features.common.external.AuthorizationRequiringCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface EasyRefundCallbackHandler<T extends Result> extends
        TransactionFlowCallbackHandler<T>, AuthorizationRequiringCallbackHandler<T> {

    void onRefundDataRequested();
}
