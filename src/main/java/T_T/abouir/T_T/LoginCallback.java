package T_T.abouir.T_T;

/** Receives the outcome of a login: the session and the user, or the server's error. */
public interface LoginCallback {
    void onResult(LoginResult result);
}
