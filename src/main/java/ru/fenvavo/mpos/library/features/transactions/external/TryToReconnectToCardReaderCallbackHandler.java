package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of reconnecting to the card reader; T is its result.
 */
public interface TryToReconnectToCardReaderCallbackHandler<T> extends CallbackHandler<T> {
}
