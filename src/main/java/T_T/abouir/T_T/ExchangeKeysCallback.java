package T_T.abouir.T_T;

/** Receives the outcome of the key exchange. */
public interface ExchangeKeysCallback {
    void onResult(BaseResult result);
}
