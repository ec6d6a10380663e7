package T_T.abouir.T_T;

/** Caller's callback of a transaction (payment, refund or reversal). */
public interface TransactionCallback {
}
