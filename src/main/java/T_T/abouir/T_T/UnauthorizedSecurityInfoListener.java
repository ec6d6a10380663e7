package T_T.abouir.T_T;

/**
 * Receives the outcome of a UnauthorizedSecurityInfoRequest.
 */
public interface UnauthorizedSecurityInfoListener {
    void onResult(BaseResult result);
}
