package standin.printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import T_T.abouir.T_T.FiscalPrinterDevice;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.transactions.data.AccountingSign;

/**
 * Stand-in for an external fiscal printer (a device) bound to the terminal, registered for some tax systems. It
 * keeps the shift (opened by the first fiscal document, closed by the Z report), numbers every fiscal document and
 * keeps it, sums the shift's totals and the cash in the drawer (corrections by their sign of settlement), keeps the
 * last receipt for a reprint, and prints onto {@link #paper}; without paper a fiscal document is still formed and
 * counted, but not printed.
 */
public abstract class FiscalPrinterStandIn implements FiscalPrinterDevice {
    private final String name;
    private final PrinterSeries series;
    private final List<TaxSystem> taxSystems;

    public boolean hasPaper = true;
    /** What came out of the printer. */
    public final List<String> paper = new ArrayList<>();

    public int shift;
    public boolean shiftOpen;
    public int documentNumber;
    public long sales, refunds, cashIns, cashOuts, corrections, drawer;
    public int receipts;
    private final Map<String, List<String>> documents = new HashMap<>();
    private int lastReceipt;
    private boolean lastReceiptPrinted;

    protected FiscalPrinterStandIn(String name, PrinterSeries series, TaxSystem... taxSystems) {
        this.name = name;
        this.series = series;
        this.taxSystems = List.of(taxSystems);
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public PrinterSeries series() {
        return series;
    }

    @Override
    public int status() {
        return hasPaper ? 0 : 2;
    }

    @Override
    public boolean hasFiscalModule() {
        return true;
    }

    @Override
    public List<TaxSystem> taxSystems() {
        return taxSystems;
    }

    @Override
    public String shiftState() {
        return "shift " + shift + (shiftOpen ? " open" : " closed");
    }

    private void print(List<String> lines) throws Refused {
        if (!hasPaper) {
            throw new Refused("out of paper");
        }
        paper.addAll(lines);
    }

    /** Numbers and keeps a fiscal document, the shift opened first when closed; prints it when there is paper. */
    private int document(String title, List<String> lines) {
        if (!shiftOpen) {
            shift++;
            shiftOpen = true;
            document("SHIFT OPEN", List.of());
        }
        int number = ++documentNumber;
        List<String> document = new ArrayList<>(List.of(title + " FD " + number + " " + shiftState()));
        document.addAll(lines);
        documents.put(String.valueOf(number), document);
        if (hasPaper) {
            paper.addAll(document);
        }
        return number;
    }

    /** The number of a document formed and counted; refused when it could not be printed. */
    private int printed(int number) throws Refused {
        if (!hasPaper) {
            throw new Refused("out of paper: document " + number + " formed but not printed");
        }
        return number;
    }

    private void checkDrawer(long amount) throws Refused {
        if (amount > drawer) {
            throw new Refused("not enough cash in the drawer");
        }
    }

    private List<String> totals() {
        return Arrays.asList("receipts " + receipts, "sales " + sales, "refunds " + refunds, "cash in " + cashIns,
                "cash out " + cashOuts, "corrections " + corrections, "in drawer " + drawer);
    }

    @Override
    public int receipt(boolean refund, boolean cash, long total, List<String> lines) throws Refused {
        if (refund && cash) {
            checkDrawer(total);
        }
        int number = document(refund ? "RECEIPT RETURN" : "RECEIPT", lines);
        receipts++;
        if (refund) {
            refunds += total;
        } else {
            sales += total;
        }
        drawer += cash ? (refund ? -total : total) : 0;
        lastReceipt = number;
        lastReceiptPrinted = hasPaper;
        return printed(number);
    }

    /** A return of income and an expense take the cash out of the drawer; the two others put it in. */
    @Override
    public int correction(AccountingSign sign, boolean cash, long amount, List<String> lines) throws Refused {
        boolean out = sign == AccountingSign.RETURN_OF_INCOME || sign == AccountingSign.EXPENSE;
        if (out && cash) {
            checkDrawer(amount);
        }
        int number = document("CORRECTION RECEIPT", lines);
        corrections += amount;
        drawer += cash ? (out ? -amount : amount) : 0;
        return printed(number);
    }

    @Override
    public int cashIn(long amount) throws Refused {
        int number = document("CASH IN", List.of(String.valueOf(amount)));
        cashIns += amount;
        drawer += amount;
        return printed(number);
    }

    @Override
    public int cashOut(long amount) throws Refused {
        checkDrawer(amount);
        int number = document("CASH OUT", List.of(String.valueOf(amount)));
        cashOuts += amount;
        drawer -= amount;
        return printed(number);
    }

    /** Not a fiscal document: no number. */
    @Override
    public int reportX() throws Refused {
        List<String> report = new ArrayList<>(List.of("REPORT X " + shiftState()));
        report.addAll(totals());
        print(report);
        return -1;
    }

    @Override
    public int reportZ() throws Refused {
        if (!shiftOpen) {
            throw new Refused("shift is closed");
        }
        int number = document("REPORT Z", totals());
        shiftOpen = false;
        receipts = 0;
        sales = refunds = cashIns = cashOuts = corrections = 0;
        return printed(number);
    }

    @Override
    public void printCopy(String number) throws Refused {
        List<String> document = documents.get(number);
        if (document == null) {
            throw new Refused("no document " + number);
        }
        List<String> copy = new ArrayList<>(List.of("COPY"));
        copy.addAll(document);
        print(copy);
    }

    @Override
    public int printLast(boolean notPrintedOnly) throws Refused {
        if (lastReceipt == 0 || notPrintedOnly && lastReceiptPrinted) {
            throw new Refused("no receipt to print again");
        }
        print(documents.get(String.valueOf(lastReceipt)));
        lastReceiptPrinted = true;
        return lastReceipt;
    }

    @Override
    public void printText(List<String> lines) throws Refused {
        print(lines);
    }
}
