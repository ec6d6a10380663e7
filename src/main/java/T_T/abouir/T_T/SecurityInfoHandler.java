package T_T.abouir.T_T;

/**
 * Turns the answer to a SecurityInfoRequest, or the failure to get one, into a BaseResult for its listener.
 */
public class SecurityInfoHandler extends ResponseResultHandler<SecurityInfoResponse> {

    public SecurityInfoHandler(SecurityInfoListener listener) {
        super(response -> listener.onResult(response.toResult()), listener::onResult);
    }
}
