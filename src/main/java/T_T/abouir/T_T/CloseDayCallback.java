package T_T.abouir.T_T;

/** Callback of CloseDay requests; the dispatcher passes it on to the transaction service. */
public interface CloseDayCallback {
}
