package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of reverting the current operation; T is its result.
 */
public interface RevertCurrentOperationCallbackHandler<T> extends CallbackHandler<T> {
}
