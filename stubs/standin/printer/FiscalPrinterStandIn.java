package standin.printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import T_T.abouir.T_T.FiscalPrinterDevice;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/**
 * Stand-in for an external fiscal printer (a device) bound to the terminal. It keeps the shift (opened by the
 * first fiscal document, closed by the Z report), numbers every fiscal document and keeps it, sums the shift's
 * totals and the cash in the drawer, and prints onto {@link #paper}; without paper a fiscal document is still
 * formed but not printed.
 */
public abstract class FiscalPrinterStandIn implements FiscalPrinterDevice {
    private final String name;
    private final PrinterSeries series;

    public boolean hasPaper = true;
    /** What came out of the printer. */
    public final List<String> paper = new ArrayList<>();

    public int shift;
    public boolean shiftOpen;
    public int documentNumber;
    public long sales, refunds, cashIns, cashOuts, corrections, drawer;
    public int receipts;
    private final Map<String, List<String>> documents = new HashMap<>();
    private boolean lastPrinted;

    protected FiscalPrinterStandIn(String name, PrinterSeries series) {
        this.name = name;
        this.series = series;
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
    public String shiftState() {
        return "shift " + shift + (shiftOpen ? " open" : " closed");
    }

    private void print(List<String> lines) throws Refused {
        if (!hasPaper) {
            throw new Refused("out of paper");
        }
        paper.addAll(lines);
    }

    /** Numbers and keeps a fiscal document, then prints it. */
    private int document(String title, List<String> lines) throws Refused {
        if (!shiftOpen && !title.equals("SHIFT OPEN")) {
            shift++;
            shiftOpen = true;
            document("SHIFT OPEN", List.of());
        }
        int number = ++documentNumber;
        List<String> document = new ArrayList<>(List.of(title + " FD " + number + " " + shiftState()));
        document.addAll(lines);
        documents.put(String.valueOf(number), document);
        lastPrinted = hasPaper;
        if (!hasPaper) {
            throw new Refused("out of paper: document " + number + " formed but not printed");
        }
        paper.addAll(document);
        return number;
    }

    private List<String> totals() {
        return Arrays.asList("receipts " + receipts, "sales " + sales, "refunds " + refunds, "cash in " + cashIns,
                "cash out " + cashOuts, "corrections " + corrections, "in drawer " + drawer);
    }

    @Override
    public int receipt(boolean refund, boolean cash, long total, List<String> lines) throws Refused {
        if (refund && cash && total > drawer) {
            throw new Refused("not enough cash in the drawer");
        }
        int number = document(refund ? "RECEIPT RETURN" : "RECEIPT", lines);
        receipts++;
        if (refund) {
            refunds += total;
        } else {
            sales += total;
        }
        drawer += cash ? (refund ? -total : total) : 0;
        return number;
    }

    @Override
    public int correction(boolean cash, long amount, List<String> lines) throws Refused {
        int number = document("CORRECTION RECEIPT", lines);
        corrections += amount;
        drawer += cash ? amount : 0;
        return number;
    }

    @Override
    public int cashIn(long amount) throws Refused {
        int number = document("CASH IN", List.of(String.valueOf(amount)));
        cashIns += amount;
        drawer += amount;
        return number;
    }

    @Override
    public int cashOut(long amount) throws Refused {
        if (amount > drawer) {
            throw new Refused("not enough cash in the drawer");
        }
        int number = document("CASH OUT", List.of(String.valueOf(amount)));
        cashOuts += amount;
        drawer -= amount;
        return number;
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
        return number;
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
        if (documentNumber == 0 || notPrintedOnly && lastPrinted) {
            throw new Refused("no document to print again");
        }
        print(documents.get(String.valueOf(documentNumber)));
        lastPrinted = true;
        return documentNumber;
    }

    @Override
    public void printText(List<String> lines) throws Refused {
        print(lines);
    }
}
