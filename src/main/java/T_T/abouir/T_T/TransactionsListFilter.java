package T_T.abouir.T_T;

/** Filter of a transactions-list request. */
public class TransactionsListFilter {
}
