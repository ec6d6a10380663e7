/*
 * Holds the running transaction; clear sets it to null under this holder's own lock.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/** The transaction in progress. */
public class TransactionDataHolder {

    public TransactionData transactionData;

    public synchronized void clear() {
        transactionData = null;
    }
}
