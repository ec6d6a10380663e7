/*
 * Pairs a transaction's data with its Error as an ErrorData subtype; both are set once in the
 * constructor and only read afterwards.
 */
package ru.fenvavo.mpos.service.transactions.data.error;

import T_T.abouir.T_T.ErrorData;

import ru.fenvavo.mpos.service.commons.Error;
import ru.fenvavo.mpos.service.transactions.data.TransactionData;

public class TransactionErrorData extends ErrorData {

    private final TransactionData transactionData;

    public TransactionErrorData(TransactionData transactionData, Error error) {
        this.transactionData = transactionData;
        this.error = error;
    }

    /**
     * Declared after the constructor but still final, so the constructor must assign it exactly
     * once.
     */
    private final Error error;

    public Error getError() {
        return error;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }
}
