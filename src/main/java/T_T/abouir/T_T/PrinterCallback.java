package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;

/** Caller's callback for a print job: told its outcome once the job is done. */
public interface PrinterCallback {
    void onPrinterResult(PrinterResult<PrinterErrorData, PrinterBaseData> result);
}
