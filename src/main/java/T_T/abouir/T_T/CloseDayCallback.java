package T_T.abouir.T_T;

/** Caller's callback of closing the day. */
public interface CloseDayCallback {
}
