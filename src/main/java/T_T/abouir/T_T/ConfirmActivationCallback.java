package T_T.abouir.T_T;

/** Receives the outcome of the last activation step, which logs the new user in. */
public interface ConfirmActivationCallback {
    void onResult(LoginResult result);
}
