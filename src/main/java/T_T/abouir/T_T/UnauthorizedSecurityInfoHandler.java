package T_T.abouir.T_T;

/**
 * Turns the answer to an UnauthorizedSecurityInfoRequest, or the failure to get one, into a BaseResult for its listener.
 */
public class UnauthorizedSecurityInfoHandler extends ResponseResultHandler<UnauthorizedSecurityInfoResponse> {

    public UnauthorizedSecurityInfoHandler(UnauthorizedSecurityInfoListener listener) {
        super(response -> listener.onResult(response.toResult()), listener::onResult);
    }
}
