package T_T.abouir.T_T;

/** The configuration service's handle on its requester. */
public interface ConfigurationRequesterInterface {

    /** Sends a request of this kind with the session (if any) and hands the answer to the handler. */
    <R extends BaseResponse> void send(RequestKind kind, Object data, Class<R> responseClass,
            ResponseResultHandler<R> handler);
}
