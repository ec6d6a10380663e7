/*
 * Carries the result of closing a day for one terminal. The Builder constructor demands the
 * external terminal id and the matched flag, while the batch number, host result code and text,
 * and reconciliation date are optional and stay null unless set. build() copies the Builder's
 * current values into final fields, so one Builder can produce several instances, and later setter
 * calls do not change those already built.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

public class CloseDayResultsData {

    private final String batchNumber;
    private final String externalTerminalId;
    private final String hostResultCode;
    private final String hostResultString;
    /**
     * Kept as text exactly as supplied, since no date parsing or format check happens in this
     * class.
     */
    private final String reconciliationDate;
    /**
     * Filled from the Builder field isResultMatched. Because it is a primitive, it is always true
     * or false and never unset.
     */
    private final boolean resultsMatched;

    private CloseDayResultsData(Builder builder) {
        externalTerminalId = builder.externalTerminalId;
        resultsMatched = builder.isResultMatched;
        hostResultCode = builder.hostResultCode;
        hostResultString = builder.hostResultString;
        reconciliationDate = builder.reconciliationDate;
        batchNumber = builder.batchNumber;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getExternalTerminalId() {
        return externalTerminalId;
    }

    public String getHostResultCode() {
        return hostResultCode;
    }

    public String getHostResultString() {
        return hostResultString;
    }

    public String getReconciliationDate() {
        return reconciliationDate;
    }

    public boolean isResultsMatched() {
        return resultsMatched;
    }

    public static class Builder {
        /**
         * Fixed when the Builder is constructed, so there is no setter for it or for
         * externalTerminalId.
         */
        private final boolean isResultMatched;
        private final String externalTerminalId;
        private String hostResultCode;
        private String hostResultString;
        private String reconciliationDate;
        private String batchNumber;

        public Builder(String externalTerminalId, boolean isResultMatched) {
            this.externalTerminalId = externalTerminalId;
            this.isResultMatched = isResultMatched;
        }

        public Builder batchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
            return this;
        }

        public CloseDayResultsData build() {
            return new CloseDayResultsData(this);
        }

        public Builder hostResultCode(String hostResultCode) {
            this.hostResultCode = hostResultCode;
            return this;
        }

        public Builder hostResultString(String hostResultString) {
            this.hostResultString = hostResultString;
            return this;
        }

        public Builder reconciliationDate(String reconciliationDate) {
            this.reconciliationDate = reconciliationDate;
            return this;
        }
    }
}
