package T_T.abouir.T_T;

/** Callback of Transaction requests; the dispatcher passes it on to the transaction service. */
public interface TransactionCallback {
}
