package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/** Driver of a Shtrih-M fiscal printer. */
public class ShtrihMPrinterDriver implements PrinterDriver {
    private final Context context;

    public ShtrihMPrinterDriver(Context context) {
        this.context = context;
    }

    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void setSelectedPrinter(String printerName) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public String isSavedPrinterName() {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void clearSavedPrinterName() {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void saveFontName(String fontName) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReconciliationShortReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReconciliationFullReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printCorrectionCheck(PrinterCallbackAdapter callback, CorrectionCheckData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printRepeatedCheck(PrinterCallbackAdapter callback, RepeatedCheckData data,
            PrinterInformationCheck informationCheck) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printSlipCheck(PrinterCallbackAdapter callback, SlipCheckData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printTemplate(PrinterCallbackAdapter callback, TemplateData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        throw new UnsupportedOperationException("issue 9");
    }
}
