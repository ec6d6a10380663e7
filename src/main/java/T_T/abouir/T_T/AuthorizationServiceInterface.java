package T_T.abouir.T_T;

/** The dispatcher's handle on the authorization service. */
public interface AuthorizationServiceInterface {
}
