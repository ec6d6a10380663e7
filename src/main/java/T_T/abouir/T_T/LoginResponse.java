package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.UserData;

/** The answer to a login or a confirmed activation: the session, its lifetime, the user and the configuration. */
public class LoginResponse extends TerminalConfigurationResponse {
    public String session;
    public long sessionLifetimeSeconds;
    public UserData user;
}
