package ru.fenvavo.mpos.service.transactions.data;

/**
 * The class provides the current state of the Transaction object
 *
 */
public class TransactionState {
    /**
     * The flag specifies the fact of the processing confirmation
     */
    private boolean confirmedByProcessing = false;

    /**
     * The flag specifies the fact that the transaction was completed offline
     */
    private boolean offlineCompletion = false;
    /**
     * The flag specifies the fact of the confirmation on card reader
     */
    private boolean confirmedByCardReader = false;

    /**
     * Marks the current transaction as confirmed on the card reader
     */
    public void cardReaderConfirming() {
        this.confirmedByCardReader = true;
    }

    /**
     * Checks the fact of the confirmation on card reader
     *
     * @return - current transaction has confirmation on the card reader
     */
    public boolean isConfirmedByCardReader() {
        return confirmedByCardReader;
    }

    /**
     * Checks the fact of the confirmation
     *
     * @return - current transaction has processing confirmation
     */
    public boolean isConfirmedByProcessing() {
        return confirmedByProcessing;
    }

    /**
     * Checks the fact that the transaction was completed offline
     *
     * @return true if the transaction was completed offline
     */
    public boolean isOfflineCompletion() {
        return offlineCompletion;
    }

    /**
     * Marks the current transaction as completed offline
     */
    public void offlineCompletion() {
        this.offlineCompletion = true;
    }

    /**
     * Marks the current transaction as confirmed
     */
    public void processingConfirmation() {
        this.confirmedByProcessing = true;
    }

}
