package T_T.abouir.T_T;

/** Receives the outcome of an AuthorizationService request. */
public interface ActivationCodeCallback {
}
