package T_T.abouir.T_T;

/** Caller's callback of a transaction-details request. */
public interface TransactionDetailsCallback {
}
