package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of reversing the last card payment; T is its result.
 */
public interface LastReversalCardPaymentCallbackHandler<T> extends CallbackHandler<T> {
}
