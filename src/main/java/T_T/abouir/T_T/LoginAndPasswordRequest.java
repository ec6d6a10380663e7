package T_T.abouir.T_T;

/** Login with a password, handed to AuthorizationService. */
public class LoginAndPasswordRequest {
    public final String login;
    public final String password;

    public LoginAndPasswordRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
