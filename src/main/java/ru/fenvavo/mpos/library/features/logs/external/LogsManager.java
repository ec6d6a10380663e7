package ru.fenvavo.mpos.library.features.logs.external;

import ru.fenvavo.mpos.service.result.Result;

/**
 * Интерфейс для управления журналом событий
 */

public interface LogsManager {

    /**
     * Передаёт журнал событий
     */
    void sendLogs(final SendLogsCallbackHandler<Result<?, ?>> callbackHandler);

}
