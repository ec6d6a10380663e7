package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.UserData;

/** The outcome of a login or of a confirmed activation: the new session and the user (null on error). */
public class LoginResult extends BaseResult {
    public final String session;
    public final UserData user;

    public LoginResult(BaseResult result, String session, UserData user) {
        super(result.resultType, result.code, result.description);
        this.session = session;
        this.user = user;
    }
}
