package T_T.abouir.T_T;

/** Callback of TransactionsList requests; the dispatcher passes it on to the transaction service. */
public interface TransactionsListCallback {
}
