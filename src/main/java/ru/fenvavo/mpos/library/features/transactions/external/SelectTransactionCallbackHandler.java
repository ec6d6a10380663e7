package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of selecting a transaction; T is its result.
 */
public interface SelectTransactionCallbackHandler<T> extends CallbackHandler<T> {
}
