package T_T.abouir.T_T;

/** Caller's callback for a cash-out (payout) print job. */
public interface PayoutCallback extends PrinterCallback {
}
