package T_T.abouir.T_T;

/** Receives the outcome of the connection check. */
public interface CheckConnectionCallback {
    void onResult(BaseResult result);
}
