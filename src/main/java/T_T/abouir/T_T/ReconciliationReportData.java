package T_T.abouir.T_T;

/** Data of a reconciliation report. */
public class ReconciliationReportData {
}
