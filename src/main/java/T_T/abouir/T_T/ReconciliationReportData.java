package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationData;

/** Data of a reconciliation report (ExternalReconciliationData is one). */
public interface ReconciliationReportData {
    ReconciliationData getReconciliationData();
}
