/*
 * Turns each printing request into a Runnable that calls the dispatcher with a wrapped callback,
 * records that Runnable as the last command, and runs it at once. The wrapped callback stores the
 * driver's answer in lastResult before passing it to the caller's handler, so
 * completePrintingCheck can later report that answer to the dispatcher. Status queries and the
 * printer-selection, font and saved-name calls go straight to the dispatcher and are not recorded.
 * The X report uses its own callback, which leaves both fields unchanged. Both fields are
 * volatile, so a value written on one thread is seen by reads on another.
 */
package ru.fenvavo.mpos.library;

import T_T.abouir.T_T.LastFiscalCheckData;
import T_T.abouir.T_T.PrinterCallback;
import T_T.abouir.T_T.PrintingResult;
import ru.fenvavo.mpos.library.features.printer.external.PrinterManager;
import ru.fenvavo.mpos.library.features.printer.external.data.GetPrinterStatusResult;
import ru.fenvavo.mpos.library.features.printer.external.data.PrinterStatus;
import ru.fenvavo.mpos.library.features.transactions.external.PrintingCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.XReportCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.SlipType;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalCorrectionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalFiscalData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalReconciliationData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalRepeatData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalTemplateData;

/**
 * PrinterManager over the dispatcher's printer driver. It keeps the last print command it sent, which
 * repeatExecutionLastCommand sends again, and the last result the driver answered, which completePrintingCheck
 * reports back.
 */
public class PrinterManagerImpl implements PrinterManager {
    private final ServiceDispatcher dispatcher;
    /**
     * Replaced by every send. Because callback(handler) is called inside each lambda, a rerun
     * builds a fresh wrapper around the same handler.
     */
    private volatile Runnable lastCommand;
    /**
     * Written by every wrapped callback, including those of reruns; null until the driver first
     * answers a recorded command.
     */
    private volatile PrinterResult<?, ?> lastResult;

    public PrinterManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The result is recorded before the handler sees it, so a handler that calls
     * completePrintingCheck from onResult reports this very result.
     */
    private PrinterCallback callback(PrintingCallbackHandler handler) {
        return result -> {
            lastResult = result;
            handler.onResult(result);
        };
    }

    private void send(Runnable command) {
        // Recorded before running, so a command whose dispatcher call throws is still the one
        // repeatExecutionLastCommand reruns.
        lastCommand = command;
        command.run();
    }

    @Override
    public void addNewPrinter(PrintingCallbackHandler handler, PrinterSeries printerSeries) {
        send(() -> dispatcher.addPrinter(callback(handler), printerSeries));
    }

    @Override
    public GetPrinterStatusResult getPrinterStatus() {
        // Maps the driver's printerState to the library enum by constant name; valueOf throws
        // IllegalArgumentException for a state that has no PrinterStatus of the same name.
        return new GetPrinterStatusResult(PrinterStatus.valueOf(dispatcher.getPrinterStatus().printerState.name()));
    }

    @Override
    public void selectPrinter(String printerName) {
        dispatcher.setSelectedPrinter(printerName);
    }

    @Override
    public String isSavedPrinterName() {
        return dispatcher.isSavedPrinterName();
    }

    @Override
    public void saveFontName(String font) {
        dispatcher.saveFontName(font);
    }

    @Override
    public void clearSavedPrinterName() {
        dispatcher.clearSavedPrinterName();
    }

    @Override
    public void printTemplate(PrintingCallbackHandler handler, ExternalTemplateData data) {
        send(() -> dispatcher.printTemplate(callback(handler), data));
    }

    /**
     * The dispatcher prints two reports by type: X and Z.
     */
    @Override
    public void printReport(PrintingCallbackHandler handler, PrintingType printType) {
        // A null printType throws NullPointerException at the switch, before any command is sent.
        switch (printType) {
            case REPORT_X:
                send(() -> dispatcher.printReportX(callback(handler)));
                break;
            case REPORT_Z:
                send(() -> dispatcher.printReportZ(callback(handler)));
                break;
            default:
                // Any other printing type fails here before send, so lastCommand keeps the
                // previous command.
                throw new IllegalArgumentException(printType + " is not a report");
        }
    }

    @Override
    public void repeatExecutionLastCommand() {
        // Read once into a local so the null check and the run use the same command; the rerun
        // bypasses send, so lastCommand stays as it was.
        Runnable command = lastCommand;
        if (command != null) {
            command.run();
        }
    }

    @Override
    public void printFiscalTransactionCheck(PrintingCallbackHandler handler, ExternalFiscalData data) {
        send(() -> dispatcher.printFiscalCheck(callback(handler), data));
    }

    @Override
    public void printRepeatedTransactionCheck(PrintingCallbackHandler handler, ExternalRepeatData data,
                                              PrinterInformationCheck printerInformationCheck) {
        send(() -> dispatcher.printRepeatedCheck(callback(handler), data, printerInformationCheck));
    }

    @Override
    public void printCorrectionCheck(PrintingCallbackHandler handler, ExternalCorrectionData data) {
        send(() -> dispatcher.printCorrectionCheck(callback(handler), data));
    }

    @Override
    public void printReconciliationReportShort(PrintingCallbackHandler handler, ExternalReconciliationData data) {
        send(() -> dispatcher.printReconciliationShortReport(callback(handler), data));
    }

    @Override
    public void printReconciliationReportFull(PrintingCallbackHandler handler, ExternalReconciliationData data) {
        send(() -> dispatcher.printReconciliationFullReport(callback(handler), data));
    }

    @Override
    public void printRepeatedLastSuccessfulFiscalCheck(PrintingCallbackHandler handler) {
        // The false flag here, against true in printLastFormedButNotPrintedFiscalCheck, is the
        // only difference between the two last-check requests.
        send(() -> dispatcher.printLastFiscalCheck(callback(handler), new LastFiscalCheckData(false)));
    }

    /**
     * The processing X report: without a session the handler is told it is not authorized; otherwise a successful
     * report's transactions and totals reach onTransactionsListReceived before the result reaches onResult.
     */
    @Override
    public void xReport(XReportCallbackHandler xReportCallbackHandler) {
        // An unauthorized call returns after notAuthorized without calling the dispatcher, so
        // onResult is not called for it.
        if (!dispatcher.isAuthorized()) {
            xReportCallbackHandler.notAuthorized();
            return;
        }
        dispatcher.xReport(result -> {
            // Only a SUCCESSFUL result hands transactions on; WITH_ERROR and WITH_EXCEPTION
            // results go straight to onResult.
            if (result.getResultType() == ResultType.SUCCESSFUL) {
                xReportCallbackHandler.onTransactionsListReceived(result.getTransactions(),
                        result.getTotalResultData());
            }
            xReportCallbackHandler.onResult(result);
        });
    }

    /**
     * Reports the last result the driver answered: printed when it succeeded.
     */
    @Override
    public void completePrintingCheck() {
        PrinterResult<?, ?> result = lastResult;
        if (result != null) {
            // SUCCESSFUL becomes printed = true, and WITH_ERROR and WITH_EXCEPTION both become
            // false. lastResult is not cleared, so two calls in a row report the same result
            // twice.
            dispatcher.completePrinting(new PrintingResult(result.getPrintingType(),
                    result.getResultType() == ResultType.SUCCESSFUL, result.getDescription()), null);
        }
    }

    @Override
    public void getFiscalModuleStatus(PrintingCallbackHandler handler) {
        send(() -> dispatcher.checkFiscalModule(callback(handler)));
    }

    @Override
    public void printNextSlipTransactionCheck(PrintingCallbackHandler handler, ExternalSlipData data) {
        send(() -> dispatcher.printSlipCheck(callback(handler), data));
    }

    /**
     * The slip data carries no slip type, so the slip is printed as printNextSlipTransactionCheck prints it.
     */
    @Override
    public void printFirstSlipTransactionCheck(PrintingCallbackHandler handler, ExternalSlipData data,
                                               SlipType slipType) {
        printNextSlipTransactionCheck(handler, data);
    }

    @Override
    public void printLastFormedButNotPrintedFiscalCheck(PrintingCallbackHandler handler) {
        send(() -> dispatcher.printLastFiscalCheck(callback(handler), new LastFiscalCheckData(true)));
    }
}
