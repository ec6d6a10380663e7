/*
 * Declares the printer operations the library exposes: adding and choosing a printer, reading its
 * status, keeping a saved printer name and a font name, and printing templates, reports, fiscal,
 * repeated, correction and reconciliation checks. Every print method returns void and takes a
 * PrintingCallbackHandler, so its outcome reaches the caller through that handler rather than as a
 * return value. getPrinterStatus and isSavedPrinterName are the only methods that return anything.
 * xReport is the one operation that reports through an XReportCallbackHandler instead.
 */
package ru.fenvavo.mpos.library.features.printer.external;

import ru.fenvavo.mpos.library.features.printer.external.data.GetPrinterStatusResult;
import ru.fenvavo.mpos.library.features.transactions.external.PrintingCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.XReportCallbackHandler;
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

public interface PrinterManager {

    void addNewPrinter(PrintingCallbackHandler printingCallbackHandler,
            PrinterSeries printerSeries);

    /**
     * Watch status of printer
     *
     * @return {@link GetPrinterStatusResult}
     */
    GetPrinterStatusResult getPrinterStatus();

    /**
     * Returns nothing and takes no handler, so this call does not confirm the chosen name to the
     * caller.
     */
    void selectPrinter(String printerName);

    /**
     * Returns a String rather than a boolean, so callers must test the returned value itself.
     */
    String isSavedPrinterName();

    void saveFontName(String font);

    /**
     * Counterpart to isSavedPrinterName; it takes no handler, so no callback confirms that the
     * name was cleared.
     */
    void clearSavedPrinterName();

    void printTemplate(PrintingCallbackHandler printingCallbackHandler,
            ExternalTemplateData externalTemplateData);

    /**
     * Getting report with specific type
     */
    void printReport(PrintingCallbackHandler printingCallbackHandler, PrintingType printType);

    /**
     * Takes no arguments, so which command gets repeated is not passed in by the caller.
     */
    void repeatExecutionLastCommand();

    void printFiscalTransactionCheck(PrintingCallbackHandler printingCallbackHandler,
            ExternalFiscalData externalFiscalData);

    /**
     * The only print method that takes a PrinterInformationCheck in addition to its data.
     */
    void printRepeatedTransactionCheck(PrintingCallbackHandler printingCallbackHandler,
            ExternalRepeatData externalRepeatData,
            PrinterInformationCheck printerInformationCheck);

    void printCorrectionCheck(PrintingCallbackHandler printingCallbackHandler,
            ExternalCorrectionData externalCorrectionData);

    /**
     * Takes exactly the same arguments as printReconciliationReportFull, so the choice of method
     * alone picks the short or full form.
     */
    void printReconciliationReportShort(PrintingCallbackHandler printingCallbackHandler,
            ExternalReconciliationData externalReconciliationData);

    void printReconciliationReportFull(PrintingCallbackHandler printingCallbackHandler,
            ExternalReconciliationData externalReconciliationData);

    void printRepeatedLastSuccessfulFiscalCheck(PrintingCallbackHandler printingCallbackHandler);

    /**
     * Reports through XReportCallbackHandler, not PrintingCallbackHandler.
     */
    void xReport(XReportCallbackHandler xReportCallbackHandler);

    /**
     * Has no handler and no return value, so this call signals nothing back.
     */
    void completePrintingCheck();

    /**
     * The status arrives through the handler, not as a return value as with getPrinterStatus.
     */
    void getFiscalModuleStatus(PrintingCallbackHandler printingCallbackHandler);

    /**
     * Deprecated; unlike printFirstSlipTransactionCheck, it takes no SlipType.
     */
    @Deprecated
    void printNextSlipTransactionCheck(PrintingCallbackHandler printingCallbackHandler,
            ExternalSlipData externalSlipData);

    @Deprecated
    void printFirstSlipTransactionCheck(PrintingCallbackHandler printingCallbackHandler,
            ExternalSlipData externalSlipData, SlipType slipType);

    void printLastFormedButNotPrintedFiscalCheck(PrintingCallbackHandler printingCallbackHandler);
}
