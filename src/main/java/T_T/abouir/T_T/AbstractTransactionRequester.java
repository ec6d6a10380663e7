package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/** Base of the requesters that run one transaction. */
public abstract class AbstractTransactionRequester implements PaymentRequester {
    public TransactionData transactionData;
}
