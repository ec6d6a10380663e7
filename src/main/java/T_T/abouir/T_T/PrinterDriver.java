/*
 * Declares a fiscal printer driver's operations. Each print, report and fiscal-module call takes a
 * PrinterCallbackAdapter, through which the job reports success (with a fiscal document number
 * when it made one) or an error description to the caller's callback. The remaining calls choose a
 * printer, keep or clear its saved name, store a font name and read the status.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/** A fiscal printer driver; each print job reports through the callback adapter it is given. */
public interface PrinterDriver {
    /**
     * The adapter given here is the one the added printer reports through.
     */
    void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries);

    void setSelectedPrinter(String printerName);

    String isSavedPrinterName();

    void clearSavedPrinterName();

    void saveFontName(String fontName);

    /**
     * The returned code follows the PrinterStatus table, and PrinterStatusMapperProvider's mapper
     * turns it into a PrinterState.
     */
    PrinterStatus getPrinterStatus();

    void checkFiscalModule(PrinterCallbackAdapter callback);

    void printReportX(PrinterCallbackAdapter callback);

    void printReportZ(PrinterCallbackAdapter callback);

    void printReconciliationShortReport(PrinterCallbackAdapter callback, ReconciliationReportData data);

    void printReconciliationFullReport(PrinterCallbackAdapter callback, ReconciliationReportData data);

    void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data);

    void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data);

    void printCorrectionCheck(PrinterCallbackAdapter callback, CorrectionCheckData data);

    /**
     * Unlike the other print calls, it also takes the printer's information-check data with the
     * receipt copy's data.
     */
    void printRepeatedCheck(PrinterCallbackAdapter callback, RepeatedCheckData data,
            PrinterInformationCheck informationCheck);

    void printSlipCheck(PrinterCallbackAdapter callback, SlipCheckData data);

    void printTemplate(PrinterCallbackAdapter callback, TemplateData data);

    void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data);

    /**
     * The cash-out data carries its currency amount; the result arrives through the adapter like
     * every other job.
     */
    void sendPayout(PrinterCallbackAdapter callback, PayoutData data);
}
