package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of loading the terminal keys; T is its result.
 */
public interface LoadTerminalKeysCallbackHandler<T> extends CallbackHandler<T> {
}
