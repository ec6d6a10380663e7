package T_T.abouir.T_T;

/** Caller's callback of an order lookup. */
public interface OrderCallback {
}
