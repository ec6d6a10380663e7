package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of setting the transaction data; T is its result.
 */
public interface SetTransactionDataCallbackHandler<T> extends CallbackHandler<T> {
}
