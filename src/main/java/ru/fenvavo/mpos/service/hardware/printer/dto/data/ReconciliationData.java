/*
 * Pairs a list of reconciliation operations with an optional list of day-closing results. Both
 * constructors store the lists as given, without copying them.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

import java.util.List;

public class ReconciliationData {

    private final List<ReconciliationOperationData> reconciliationOperationDataList;
    private final List<CloseDayResultsData> closeDayResultsDataList;

    /**
     * With this constructor, getCloseDayResultsDataList returns null, so callers must check for
     * null rather than for an empty list.
     */
    public ReconciliationData(List<ReconciliationOperationData> reconciliationOperationDataList) {
        this.reconciliationOperationDataList = reconciliationOperationDataList;
        closeDayResultsDataList = null;
    }

    /**
     * Stores both lists by reference. Passing null as the second list gives the same result as the
     * one-argument constructor.
     */
    public ReconciliationData(List<ReconciliationOperationData> reconciliationOperationDataList,
                              List<CloseDayResultsData> closeDayResultsDataList) {
        this.reconciliationOperationDataList = reconciliationOperationDataList;
        this.closeDayResultsDataList = closeDayResultsDataList;
    }

    public List<CloseDayResultsData> getCloseDayResultsDataList() {
        return closeDayResultsDataList;
    }

    public List<ReconciliationOperationData> getReconciliationOperationDataList() {
        return reconciliationOperationDataList;
    }
}
