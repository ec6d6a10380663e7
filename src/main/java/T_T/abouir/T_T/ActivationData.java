package T_T.abouir.T_T;

/** Data of an activation step, handed to AuthorizationService. */
public class ActivationData {
}
