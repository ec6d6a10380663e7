package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of the steps of a transaction; T is its result.
 */
public interface TransactionFlowCallbackHandler<T> extends CallbackHandler<T> {
}
