/*
 * Sends each PrinterDriver call to exactly one of the two drivers, with no fallback to the other
 * and no state of its own. Callbacks and data pass through unchanged, so the chosen driver alone
 * reports the outcome. Printer choice, the saved name and status all go to the external driver, so
 * nothing here ever selects or checks the native printer. Reports are split: X and Z reports go
 * external, while reconciliation reports print natively.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/**
 * The smart POS's native printer driver and an external one together: fiscal documents, the printer choice and
 * status go to the external (fiscal) printer; slips, templates and reconciliation reports print on the native one.
 */
public class CompositePrinterDriver<N extends PrinterDriver, E extends PrinterDriver> implements PrinterDriver {
    /**
     * Receives the font name, the reconciliation reports, slips and templates.
     */
    private final N nativeDriver;

    /**
     * Receives every other call, including the printer setup that the native driver never sees.
     */
    private final E externalDriver;

    public CompositePrinterDriver(N nativeDriver, E externalDriver) {
        this.nativeDriver = nativeDriver;
        this.externalDriver = externalDriver;
    }

    /**
     * The printer added here is the one that setSelectedPrinter, isSavedPrinterName and
     * getPrinterStatus later refer to.
     */
    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        externalDriver.addPrinter(callback, printerSeries);
    }

    @Override
    public void setSelectedPrinter(String printerName) {
        externalDriver.setSelectedPrinter(printerName);
    }

    @Override
    public String isSavedPrinterName() {
        return externalDriver.isSavedPrinterName();
    }

    @Override
    public void clearSavedPrinterName() {
        externalDriver.clearSavedPrinterName();
    }

    @Override
    public void saveFontName(String fontName) {
        // The font reaches only the native driver, so it applies to slips, templates and
        // reconciliation reports, not to fiscal documents.
        nativeDriver.saveFontName(fontName);
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        // Only the external printer's status is reported; a fault on the native printer does not
        // show here.
        return externalDriver.getPrinterStatus();
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        externalDriver.checkFiscalModule(callback);
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        externalDriver.printReportX(callback);
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        externalDriver.printReportZ(callback);
    }

    /**
     * Reconciliation reports print on the native printer, unlike the X and Z reports above.
     */
    @Override
    public void printReconciliationShortReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        nativeDriver.printReconciliationShortReport(callback, data);
    }

    @Override
    public void printReconciliationFullReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        nativeDriver.printReconciliationFullReport(callback, data);
    }

    @Override
    public void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data) {
        externalDriver.printFiscalCheck(callback, data);
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        externalDriver.printLastFiscalCheck(callback, data);
    }

    @Override
    public void printCorrectionCheck(PrinterCallbackAdapter callback, CorrectionCheckData data) {
        externalDriver.printCorrectionCheck(callback, data);
    }

    @Override
    public void printRepeatedCheck(PrinterCallbackAdapter callback, RepeatedCheckData data,
            PrinterInformationCheck informationCheck) {
        externalDriver.printRepeatedCheck(callback, data, informationCheck);
    }

    @Override
    public void printSlipCheck(PrinterCallbackAdapter callback, SlipCheckData data) {
        nativeDriver.printSlipCheck(callback, data);
    }

    @Override
    public void printTemplate(PrinterCallbackAdapter callback, TemplateData data) {
        nativeDriver.printTemplate(callback, data);
    }

    /**
     * Introduction and payout go to the external driver, together with the fiscal documents.
     */
    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        externalDriver.sendIntroduction(callback, data);
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        externalDriver.sendPayout(callback, data);
    }
}
