/*
 * Carries the outcome of an operation that lists transactions: the base Result holds the type,
 * code and description, and this class adds the transactions and their totals, both stored as
 * given and returned unchanged.
 */
package common.support.common;

import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/**
 * Result of an operation that returns a list of transactions with their totals.
 */
public class TransactionsResult extends Result {

    private final List<Transaction> transactions;
    private final TotalResultData totalResultData;

    public TransactionsResult(ResultType resultType, String resultCode, String errorDescription,
                              List<Transaction> transactions, TotalResultData totalResultData) {
        // The constructor takes the code before the description, but Result is given the
        // description second and the code third, the same order ConfigurationManagerImpl.toResult
        // uses.
        super(resultType, errorDescription, resultCode);
        this.transactions = transactions;
        this.totalResultData = totalResultData;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public TotalResultData getTotalResultData() {
        return totalResultData;
    }
}
