package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.TransactionFilterData;

/** Filter of a transactions-list request, with its page; it is sent as it is. */
public class TransactionsListFilter extends BaseRequest {
    public TransactionFilterData filter;
    public int limit;
    public int offset;

    public TransactionsListFilter() {
        super(RequestKind.TRANSACTIONS_LIST);
    }
}
