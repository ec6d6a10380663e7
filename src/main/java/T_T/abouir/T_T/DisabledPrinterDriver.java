package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;

/** Driver used when printing is off: every job answers so. */
public class DisabledPrinterDriver extends BasePrinterDriver {
    public static final String PRINTING_OFF = "printing is off";

    @Override
    public String printText(List<String> lines) {
        return PRINTING_OFF;
    }

    private static void off(PrinterCallbackAdapter callback, PrintingType type) {
        answer(callback, type, PRINTING_OFF, null, null);
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        return new PrinterStatus(PrinterStatus.DISABLED);
    }

    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        off(callback, PrintingType.ADD_PRINTER);
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        off(callback, PrintingType.FISCAL_MODULE);
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        off(callback, PrintingType.REPORT_X);
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        off(callback, PrintingType.REPORT_Z);
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        off(callback, PrintingType.LAST_FISCAL_CHECK);
    }

    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        off(callback, PrintingType.INTRODUCTION);
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        off(callback, PrintingType.PAYOUT);
    }
}
