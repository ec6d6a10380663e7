/*
 * Adapts UnauthorizedSecurityInfoHandler to the ResponseHandler interface by forwarding each
 * response and each failure unchanged to the held handler.
 */
package T_T.abouir.T_T;

/**
 * Hands NetworkManager's outcome of a UnauthorizedSecurityInfoRequest to its UnauthorizedSecurityInfoHandler.
 */
public class UnauthorizedSecurityInfoResponseHandler implements ResponseHandler<UnauthorizedSecurityInfoResponse> {
    private final UnauthorizedSecurityInfoHandler handler;

    public UnauthorizedSecurityInfoResponseHandler(UnauthorizedSecurityInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(UnauthorizedSecurityInfoResponse response) {
        // No conversion happens here; the handler turns the response into a BaseResult.
        handler.onResponse(response);
    }

    @Override
    public void onFailure(Throwable error) {
        handler.onFailure(error);
    }
}
