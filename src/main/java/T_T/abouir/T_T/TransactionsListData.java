package T_T.abouir.T_T;

/** A transactions list to send by email: the list's filter and the address. */
public class TransactionsListData extends BaseRequest {
    public String email;
    public TransactionsListFilter filter;

    public TransactionsListData() {
        super(RequestKind.SEND_TRANSACTIONS_LIST);
    }
}
