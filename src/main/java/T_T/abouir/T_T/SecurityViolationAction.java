package T_T.abouir.T_T;

/**
 * What to do when a security constraint check fails.
 */
public interface SecurityViolationAction {
    void onViolation();
}
