package T_T.abouir.T_T;

/** Login with the token an earlier login handed out (UserData.getToken), handed to AuthorizationService. */
public class LoginAndTokenRequest {
    public final String login;
    public final String token;

    public LoginAndTokenRequest(String login, String token) {
        this.login = login;
        this.token = token;
    }
}
