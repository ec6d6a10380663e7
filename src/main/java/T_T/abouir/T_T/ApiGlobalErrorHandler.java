package T_T.abouir.T_T;

/**
 * The host application's hook for every failed request to the processing server.
 */
public interface ApiGlobalErrorHandler {
    void onError(Throwable error);
}
