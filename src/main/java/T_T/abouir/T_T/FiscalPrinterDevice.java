package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/**
 * An external fiscal printer (cash register) bound to the terminal, found through ServiceLoader: it keeps the
 * shift, the fiscal document numbers and the totals. Each fiscal call returns the number of the document it
 * made; a refusal throws {@link Refused} with the device's message.
 */
public interface FiscalPrinterDevice {
    String name();

    PrinterSeries series();

    /** Raw status code, as PrinterStatus reads it. */
    int status();

    boolean hasFiscalModule();

    /** Shift number and whether it is open, as the device reports it. */
    String shiftState();

    int receipt(boolean refund, boolean cash, long total, List<String> lines) throws Refused;

    int correction(boolean cash, long amount, List<String> lines) throws Refused;

    int cashIn(long amount) throws Refused;

    int cashOut(long amount) throws Refused;

    /** Prints the shift totals; not a fiscal document, so it returns -1. */
    int reportX() throws Refused;

    /** Closes the shift. */
    int reportZ() throws Refused;

    /** Prints a copy of fiscal document number. */
    void printCopy(String number) throws Refused;

    /** Prints the last fiscal document again; with notPrintedOnly, only one the paper never came out for. */
    int printLast(boolean notPrintedOnly) throws Refused;

    /** A non-fiscal document. */
    void printText(List<String> lines) throws Refused;

    class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }
}
