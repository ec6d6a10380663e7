package ru.fenvavo.mpos.library.features.common.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Callback handler invokes when initialization terminal keys required.
 */
public interface TerminalKeysInitializationRequiringCallbackHandler<T extends Result> extends CallbackHandler<T> {

    /**
     * Method calls when terminal keys not initialized in device memory.
     */
    void terminalKeysNotInitialized();
}
