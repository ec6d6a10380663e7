package T_T.abouir.T_T;

/**
 * Receives the parsed response of a request, or the failure that prevented one.
 */
public interface ResponseHandler<R> {
    void onResponse(R response);

    void onFailure(Throwable error);
}
