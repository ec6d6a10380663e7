package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of printing; T is the operation's result and P the printer's result.
 */
public interface PrintingCallbackHandler<T, P> extends CallbackHandler<T> {
}
