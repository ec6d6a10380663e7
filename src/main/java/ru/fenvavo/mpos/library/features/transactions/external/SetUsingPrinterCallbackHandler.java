package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of choosing the printer to use; T is its result.
 */
public interface SetUsingPrinterCallbackHandler<T> extends CallbackHandler<T> {
}
