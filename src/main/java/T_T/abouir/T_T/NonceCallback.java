package T_T.abouir.T_T;

/** Receives the outcome of a configuration request. */
public interface NonceCallback {
}
