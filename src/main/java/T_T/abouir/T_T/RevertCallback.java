package T_T.abouir.T_T;

/** Caller's callback of reverting the current operation. */
public interface RevertCallback {
}
