package T_T.abouir.T_T;

/**
 * The data of the three activation steps, one object for all three: the first step names the way and
 * the login and gets back the activation id; the caller then sets the code it received, and before the
 * confirmation the new password.
 */
public class ActivationData {
    public final ActivationType activationType;
    public final String login;
    public String activationId;
    public String code;
    public String password;

    public ActivationData(ActivationType activationType, String login) {
        this.activationType = activationType;
        this.login = login;
    }
}
