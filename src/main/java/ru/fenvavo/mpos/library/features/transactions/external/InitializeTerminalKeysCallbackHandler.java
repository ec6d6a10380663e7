package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Handler of initializing the terminal keys.
 */
public interface InitializeTerminalKeysCallbackHandler extends CallbackHandler<Result> {
}
