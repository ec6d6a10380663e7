package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of a payment; T is its result.
 */
public interface PaymentCallbackHandler<T> extends CallbackHandler<T> {
}
