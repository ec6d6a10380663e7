package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of choosing the card reader to use; T is its result.
 */
public interface SetUsingCardReaderCallbackHandler<T> extends CallbackHandler<T> {
}
