package T_T.abouir.T_T;

/** Data of a cash-out (payout). */
public class PayoutData {
}
