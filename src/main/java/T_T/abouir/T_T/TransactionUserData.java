package T_T.abouir.T_T;

/** User data a caller feeds into the running transaction. */
public class TransactionUserData {
}
