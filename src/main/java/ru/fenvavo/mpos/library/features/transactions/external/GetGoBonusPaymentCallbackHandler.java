/*
 * Combines CardPaymentCallbackHandler with RequestGoBonusAmountCallbackHandler and declares
 * nothing further.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.result.Result;

public interface GetGoBonusPaymentCallbackHandler<T extends Result> extends
        CardPaymentCallbackHandler<T>, RequestGoBonusAmountCallbackHandler {
}
