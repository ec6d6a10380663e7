/*
 * Forwards NetworkManager's two outcomes of a SecurityInfoRequest, the response or the error, to
 * one SecurityInfoHandler, which turns either into a BaseResult for its SecurityInfoListener.
 */
package T_T.abouir.T_T;

/**
 * Hands NetworkManager's outcome of a SecurityInfoRequest to its SecurityInfoHandler.
 */
public class SecurityInfoResponseHandler implements ResponseHandler<SecurityInfoResponse> {
    private final SecurityInfoHandler handler;

    public SecurityInfoResponseHandler(SecurityInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(SecurityInfoResponse response) {
        handler.onResponse(response);
    }

    @Override
    public void onFailure(Throwable error) {
        handler.onFailure(error);
    }
}
