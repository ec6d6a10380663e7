package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.transactions.data.AccountingSign;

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

    /** The tax systems the printer is registered for. */
    List<TaxSystem> taxSystems();

    /** Shift number and whether it is open, as the device reports it. */
    String shiftState();

    int receipt(boolean refund, boolean cash, long total, List<String> lines) throws Refused;

    /** A correction receipt, booked by its sign of settlement. */
    int correction(AccountingSign sign, boolean cash, long amount, List<String> lines) throws Refused;

    int cashIn(long amount) throws Refused;

    int cashOut(long amount) throws Refused;

    /** Prints the shift totals; not a fiscal document, so it returns -1. */
    int reportX() throws Refused;

    /** Closes the shift. */
    int reportZ() throws Refused;

    /** Prints a copy of fiscal document number. */
    void printCopy(String number) throws Refused;

    /** Prints the last fiscal receipt again; with notPrintedOnly, only one the paper never came out for. */
    int printLast(boolean notPrintedOnly) throws Refused;

    /** A non-fiscal document. */
    void printText(List<String> lines) throws Refused;

    class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }
}
