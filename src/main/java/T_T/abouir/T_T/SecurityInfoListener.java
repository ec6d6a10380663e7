package T_T.abouir.T_T;

/**
 * Receives the outcome of a SecurityInfoRequest.
 */
public interface SecurityInfoListener {
    void onResult(BaseResult result);
}
