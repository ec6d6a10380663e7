package T_T.abouir.T_T;

/** Transaction requester as the transaction facade holds it. */
public interface TransactionRequesterInterface {
}
