package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.result.PrinterResult;

/** Wraps the caller's print callback (also a cash-in or cash-out callback) for the printer driver. */
public class PrinterCallbackAdapter {
    private final PrinterCallback callback;

    public PrinterCallbackAdapter(PrinterCallback callback) {
        this.callback = callback;
    }

    /** The job is done; commandId is the fiscal document number, when the job made one. */
    public void onSuccess(PrintingType printingType, PrinterBaseData data, String commandId) {
        callback.onPrinterResult(new PrinterResult<>(ResultType.SUCCESSFUL, null, data, printingType, commandId));
    }

    public void onError(PrintingType printingType, String description) {
        callback.onPrinterResult(new PrinterResult<>(ResultType.WITH_ERROR, new PrinterErrorData(description), null,
                printingType));
    }
}
