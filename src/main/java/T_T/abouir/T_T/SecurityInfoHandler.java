package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Turns the answer to a SecurityInfoRequest, or the failure to get one, into a BaseResult for its listener.
 */
public class SecurityInfoHandler {
    private final SecurityInfoListener listener;

    public SecurityInfoHandler(SecurityInfoListener listener) {
        this.listener = listener;
    }

    public void onResponse(SecurityInfoResponse response) {
        listener.onResult(response.toResult());
    }

    public void onFailure(Throwable error) {
        listener.onResult(new BaseResult(ResultType.WITH_EXCEPTION, null, error.getMessage()));
    }
}
