package T_T.abouir.T_T;

/** Receives the outcome of the activation-code step. */
public interface ActivationCodeCallback {
    void onResult(BaseResult result);
}
