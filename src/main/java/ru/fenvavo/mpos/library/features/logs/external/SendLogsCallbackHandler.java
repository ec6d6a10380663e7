/*
 * Callback for LogsManager.sendLogs, combining repeat handling with result delivery over a
 * two-argument Result type.
 */
package ru.fenvavo.mpos.library.features.logs.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface SendLogsCallbackHandler<T extends Result<?, ?>> extends RepeatCallbackHandler,
        CallbackHandler<T> {
}
