package T_T.abouir.T_T;

/** Receives a nonce the server issued, or the server's error. */
public interface NonceCallback {
    void onResult(NonceResult result);
}
