package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/** The transaction in progress. */
public class jg1 {

    public TransactionData transactionData;

    public synchronized void a() {
        transactionData = null;
    }
}
