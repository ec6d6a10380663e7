package T_T.abouir.T_T;

/** Caller's callback of a transactions-list request. */
public interface TransactionsListCallback {
}
