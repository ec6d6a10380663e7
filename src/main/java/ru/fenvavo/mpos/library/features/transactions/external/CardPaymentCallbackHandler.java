/*
 * Aggregates common card-payment, virtual-keyboard and card-transaction-flow callbacks under one
 * result type T, and adds no methods.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.result.Result;

public interface CardPaymentCallbackHandler<T extends Result> extends
        CommonCardPaymentCallbackHandler<T>, VirtualKeyboardCardTransactionFlowCallbackHandler,
        CardTransactionFlowCallbackHandler<T> {
}
