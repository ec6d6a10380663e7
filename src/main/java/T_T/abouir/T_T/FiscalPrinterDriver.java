/*
 * Runs print jobs on an external fiscal printer of this driver's PrinterType, chosen among the
 * devices ServiceLoader offers. The device is looked up again on each call by type and saved
 * printer name, so a new selection applies from the next job. Fiscal jobs go through fiscal(),
 * which reads the shift state around the job and turns the device's document number or refusal
 * into one answer; text printing and status return directly.
 */
package T_T.abouir.T_T;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import ru.fenvavo.mpos.service.data.FiscalStatusData;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;

/**
 * Driver of an external fiscal printer of one maker: the selected printer is the bound device of that maker
 * under the saved printer name. Fiscal jobs answer with the shift before and after and the document number.
 */
public abstract class FiscalPrinterDriver extends BasePrinterDriver {
    public static final String NO_PRINTER = "no printer selected";

    /**
     * Shared by every driver instance and filled once, on first use; devices bound later are not
     * added to it.
     */
    private static List<FiscalPrinterDevice> bound;

    /**
     * Limits device lookup and addPrinter to series of this type.
     */
    private final PrinterType type;

    /** The devices are found through ServiceLoader, so the context is not kept. */
    public FiscalPrinterDriver(Context context, PrinterType type) {
        this.type = type;
    }

    /** The fiscal printers bound to the terminal. */
    public static synchronized List<FiscalPrinterDevice> boundDevices() {
        if (bound == null) {
            bound = new ArrayList<>();
            ServiceLoader.load(FiscalPrinterDevice.class).forEach(bound::add);
        }
        return bound;
    }

    public FiscalPrinterDevice device() {
        // A null saved name matches no device, since equals(null) is false; the first match in
        // load order wins.
        String name = isSavedPrinterName();
        for (FiscalPrinterDevice device : boundDevices()) {
            if (device.series().type == type && device.name().equals(name)) {
                return device;
            }
        }
        return null;
    }

    private interface Job {
        int run(FiscalPrinterDevice device) throws FiscalPrinterDevice.Refused;
    }

    private void fiscal(PrinterCallbackAdapter callback, PrintingType printingType, Job job) {
        FiscalPrinterDevice device = device();
        if (device == null) {
            answer(callback, printingType, NO_PRINTER, null, null);
            return;
        }
        // Read before the job so the answer shows the shift as it was and as the job left it, for
        // example a Z report closing it.
        String before = device.shiftState();
        try {
            int number = job.run(device);
            // A negative number, as reportX returns, means no fiscal document, so the answer
            // carries no document number.
            answer(callback, printingType, null, new PrinterBaseData(before, device.shiftState(), null),
                    number < 0 ? null : String.valueOf(number));
        } catch (FiscalPrinterDevice.Refused e) {
            answer(callback, printingType, e.getMessage(), null, null);
        }
    }

    @Override
    public String printText(List<String> lines) {
        FiscalPrinterDevice device = device();
        if (device == null) {
            return NO_PRINTER;
        }
        try {
            device.printText(lines);
            // Null means printed; otherwise the text is the reason, NO_PRINTER or the device's
            // message.
            return null;
        } catch (FiscalPrinterDevice.Refused e) {
            return e.getMessage();
        }
    }

    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        for (FiscalPrinterDevice device : boundDevices()) {
            // The device must report the same series instance and that series must have this
            // driver's type; the first such device is saved as the selected printer and its name
            // answered.
            if (device.series() == printerSeries && printerSeries.type == type) {
                setSelectedPrinter(device.name());
                answer(callback, PrintingType.ADD_PRINTER, null, null, device.name());
                return;
            }
        }
        answer(callback, PrintingType.ADD_PRINTER, "no bound printer of series " + printerSeries, null, null);
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        FiscalPrinterDevice device = device();
        return new PrinterStatus(device == null ? PrinterStatus.NOT_CONNECTED : device.status());
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        FiscalPrinterDevice device = device();
        // With no device the answer carries only NO_PRINTER; otherwise the current shift, whether
        // a fiscal module is present and the registered tax systems.
        answer(callback, PrintingType.FISCAL_MODULE, device == null ? NO_PRINTER : null, device == null ? null
                : new FiscalStatusData(device.shiftState(), device.hasFiscalModule(), device.taxSystems()), null);
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        fiscal(callback, PrintingType.REPORT_X, FiscalPrinterDevice::reportX);
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        fiscal(callback, PrintingType.REPORT_Z, FiscalPrinterDevice::reportZ);
    }

    @Override
    public void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data) {
        // The receipt total and the goods lines both come from the same
        // ProductsAndTransactionData.
        fiscal(callback, PrintingType.FISCAL_CHECK, device -> device.receipt(isRefund(data), data.isCash(),
                total(data.getProductsAndTransactionData()),
                fiscalLines(data, data.getProductsAndTransactionData().getGoodsList())));
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        fiscal(callback, PrintingType.LAST_FISCAL_CHECK, device -> device.printLast(data.formedButNotPrinted));
    }

    @Override
    public void printCorrectionCheck(PrinterCallbackAdapter callback, CorrectionCheckData data) {
        // The correction's currency amount goes to the device as getAmount returns it.
        fiscal(callback, PrintingType.CORRECTION_CHECK, device -> device.correction(data.getAccountingSign(),
                data.isCash(), data.getCurrencyAmount().getAmount(), correctionLines(data)));
    }

    /** A copy of the document from the fiscal storage, then the information lines when given. */
    @Override
    public void printRepeatedCheck(PrinterCallbackAdapter callback, RepeatedCheckData data,
            PrinterInformationCheck informationCheck) {
        fiscal(callback, PrintingType.REPEATED_CHECK, device -> {
            device.printCopy(data.getDocNumber());
            if (informationCheck != null) {
                device.printText(informationLines(informationCheck));
            }
            // The answer echoes the requested document parsed as an int, so a document number of
            // 0042 is answered as 42.
            return Integer.parseInt(data.getDocNumber());
        });
    }

    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        // Cash-in and payout send the raw amount; the device's document number becomes the
        // answer's.
        fiscal(callback, PrintingType.INTRODUCTION, device -> device.cashIn(data.getCurrencyAmount().getAmount()));
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        fiscal(callback, PrintingType.PAYOUT, device -> device.cashOut(data.getCurrencyAmount().getAmount()));
    }
}
