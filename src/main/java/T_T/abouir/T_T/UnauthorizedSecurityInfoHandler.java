package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Turns the answer to a UnauthorizedSecurityInfoRequest, or the failure to get one, into a BaseResult for its listener.
 */
public class UnauthorizedSecurityInfoHandler {
    private final UnauthorizedSecurityInfoListener listener;

    public UnauthorizedSecurityInfoHandler(UnauthorizedSecurityInfoListener listener) {
        this.listener = listener;
    }

    public void onResponse(UnauthorizedSecurityInfoResponse response) {
        listener.onResult(response.toResult());
    }

    public void onFailure(Throwable error) {
        listener.onResult(new BaseResult(ResultType.WITH_EXCEPTION, null, error.getMessage()));
    }
}
