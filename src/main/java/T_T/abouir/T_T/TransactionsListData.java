package T_T.abouir.T_T;

/** A transactions list to send to the server. */
public class TransactionsListData {
}
