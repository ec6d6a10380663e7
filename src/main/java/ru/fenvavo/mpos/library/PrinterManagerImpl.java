package ru.fenvavo.mpos.library;

import T_T.abouir.T_T.PrinterState;
import ru.fenvavo.mpos.library.features.printer.external.PrinterManager;
import ru.fenvavo.mpos.library.features.printer.external.data.GetPrinterStatusResult;
import ru.fenvavo.mpos.library.features.printer.external.data.PrinterStatus;
import ru.fenvavo.mpos.library.features.transactions.external.PrintingCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.XReportCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.SlipType;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalCorrectionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalFiscalData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalReconciliationData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalRepeatData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalTemplateData;

/**
 * PrinterManager over the dispatcher's printer driver.
 */
public class PrinterManagerImpl implements PrinterManager {
    private final ServiceDispatcher dispatcher;

    public PrinterManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void addNewPrinter(PrintingCallbackHandler handler, PrinterSeries printerSeries) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public GetPrinterStatusResult getPrinterStatus() {
        PrinterState state = dispatcher.getPrinterStatus().printerState;
        return new GetPrinterStatusResult(state == null ? null : PrinterStatus.valueOf(state.name()));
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
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReport(PrintingCallbackHandler handler, PrintingType printType) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void repeatExecutionLastCommand() {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printFiscalTransactionCheck(PrintingCallbackHandler handler, ExternalFiscalData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printRepeatedTransactionCheck(PrintingCallbackHandler handler, ExternalRepeatData data,
                                              PrinterInformationCheck printerInformationCheck) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printCorrectionCheck(PrintingCallbackHandler handler, ExternalCorrectionData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReconciliationReportShort(PrintingCallbackHandler handler, ExternalReconciliationData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printReconciliationReportFull(PrintingCallbackHandler handler, ExternalReconciliationData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printRepeatedLastSuccessfulFiscalCheck(PrintingCallbackHandler handler) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void xReport(XReportCallbackHandler xReportCallbackHandler) {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void completePrintingCheck() {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void getFiscalModuleStatus(PrintingCallbackHandler handler) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printNextSlipTransactionCheck(PrintingCallbackHandler handler, ExternalSlipData data) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printFirstSlipTransactionCheck(PrintingCallbackHandler handler, ExternalSlipData data,
                                               SlipType slipType) {
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void printLastFormedButNotPrintedFiscalCheck(PrintingCallbackHandler handler) {
        throw new UnsupportedOperationException("issue 9");
    }
}
