package ru.fenvavo.mpos.library;

import T_T.abouir.T_T.SendLogsRequest;
import ru.fenvavo.mpos.library.features.logs.external.LogsManager;
import ru.fenvavo.mpos.library.features.logs.external.SendLogsCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.result.Result;

/**
 * LogsManager over the dispatcher: the logs go where the logs configuration given to init says.
 */
public class LogsManagerImpl implements LogsManager {
    private final ServiceDispatcher dispatcher;

    public LogsManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void sendLogs(SendLogsCallbackHandler<Result<?, ?>> callbackHandler) {
        dispatcher.sendLogs(new SendLogsRequest(), callbackHandler::onResult);
    }
}
