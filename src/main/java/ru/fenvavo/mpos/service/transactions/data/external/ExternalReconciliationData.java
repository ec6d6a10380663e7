/*
 * Wraps the ReconciliationData for a reconciliation report as an ExternalData subtype implementing
 * ReconciliationReportData. The Builder holds one reference and build passes it to the private
 * constructor. The field cannot be repointed afterwards, but it is the same instance the caller
 * supplied.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationData;

public class ExternalReconciliationData extends ExternalData implements T_T.abouir.T_T.ReconciliationReportData {

    /**
     * data for reconciliation
     */
    private final ReconciliationData reconciliationData;

    private ExternalReconciliationData(Builder builder) {
        this.reconciliationData = builder.reconciliationData;
    }

    public ReconciliationData getReconciliationData() {
        return reconciliationData;
    }

    public static class Builder {
        private ReconciliationData reconciliationData;

        /**
         * Nothing is checked, so building without reconciliationData yields null from the getter.
         */
        public ExternalReconciliationData build() {
            return new ExternalReconciliationData(this);
        }

        public Builder reconciliationData(ReconciliationData reconciliationData) {
            this.reconciliationData = reconciliationData;
            return this;
        }
    }
}
