/*
 * Wraps a possibly null PrinterStatus. isSuccess is true only when a non-null status was passed to
 * the constructor, so a null status means failure.
 */
package ru.fenvavo.mpos.library.features.printer.external.data;

public class GetPrinterStatusResult {

    private final PrinterStatus printerStatus;

    public GetPrinterStatusResult(PrinterStatus printerStatus) {
        this.printerStatus = printerStatus;
    }

    public PrinterStatus getPrinterStatus() {
        return printerStatus;
    }

    public boolean isSuccess() {
        return printerStatus != null;
    }
}
