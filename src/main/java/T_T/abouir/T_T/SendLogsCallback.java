package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.result.Result;

/**
 * Receives the outcome of sending the logs: SUCCESSFUL, WITH_ERROR with the server's answer and HTTP status when
 * the server refuses them, or WITH_EXCEPTION when the server cannot be reached.
 */
public interface SendLogsCallback {
    void onResult(Result<?, ?> result);
}
