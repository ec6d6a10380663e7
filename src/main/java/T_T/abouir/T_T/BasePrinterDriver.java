/*
 * Turns each printing job into plain text lines and hands them to the subclass's printText, then
 * reports through answer: a null return is success, anything else is the error passed to onError.
 * Fiscal-only jobs (adding a printer, fiscal module check, X and Z reports, last fiscal check,
 * introduction, payout) are answered at once with the unsupported error without touching the
 * printer. The line builders are static and share helpers: money formats minor units, addGiven
 * skips absent values, and stubLines and merchantLines add external fiscal details. The printer
 * and font names persist in PrintingModule.book under the two key constants.
 */
package T_T.abouir.T_T;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;
import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.CloseDayResultsData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.FiscalPrinterMerchantData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationOperationData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionSlipData;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.BaseCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.BarcodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.QRCodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringSpan;
import ru.fenvavo.mpos.service.hardware.printer.umka.DiscountedGoodsCalculator;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalStubData;

/**
 * What the printer drivers share: the saved printer name and font (in the printing module's book), the text
 * of each document, and the answer to the callback. A job the printer cannot do answers an error.
 */
public abstract class BasePrinterDriver implements PrinterDriver {
    /**
     * Keys in PrintingModule.book; setSelectedPrinter, isSavedPrinterName and
     * clearSavedPrinterName share PRINTER_NAME, saveFontName writes FONT_NAME.
     */
    public static final String PRINTER_NAME = "printer_name";
    public static final String FONT_NAME = "font_name";
    /**
     * Error text that every fiscal-only job below passes to the callback's onError, via
     * unsupported().
     */
    public static final String NOT_SUPPORTED = "not supported by this printer";

    /** Prints a non-fiscal document; returns null, or the printer's error. */
    public abstract String printText(List<String> lines);

    /** The error a job the printer cannot do answers. */
    public String unsupported() {
        // Each unsupported job calls this rather than reading the constant, so a subclass
        // overriding it changes the error of all of them at once.
        return NOT_SUPPORTED;
    }

    @Override
    public void setSelectedPrinter(String printerName) {
        // A write replaces any earlier name under the same key; clearSavedPrinterName deletes that
        // entry.
        PrintingModule.book.write(PRINTER_NAME, printerName);
    }

    @Override
    public String isSavedPrinterName() {
        // Returns whatever the book holds under PRINTER_NAME, the name last written by
        // setSelectedPrinter.
        return PrintingModule.book.read(PRINTER_NAME);
    }

    @Override
    public void clearSavedPrinterName() {
        PrintingModule.book.delete(PRINTER_NAME);
    }

    @Override
    public void saveFontName(String fontName) {
        PrintingModule.book.write(FONT_NAME, fontName);
    }

    /** Tells the callback, when there is one; a null error is success. */
    public static void answer(PrinterCallbackAdapter callback, PrintingType type, String error,
            PrinterBaseData data, String commandId) {
        // A null callback silences only the answer: print has already run printText while
        // evaluating its arguments, so the document is still printed.
        if (callback == null) {
            return;
        }
        // Success carries the data and command id given; print passes null for both.
        if (error == null) {
            callback.onSuccess(type, data, commandId);
        } else {
            callback.onError(type, error);
        }
    }

    public void print(PrinterCallbackAdapter callback, PrintingType type, List<String> lines) {
        // The subclass's printText return value goes straight in as the error, so null means the
        // printer accepted the lines.
        answer(callback, type, printText(lines), null, null);
    }

    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        // Answered at once with the unsupported error; the printer is not contacted.
        answer(callback, PrintingType.ADD_PRINTER, unsupported(), null, null);
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        answer(callback, PrintingType.FISCAL_MODULE, unsupported(), null, null);
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        answer(callback, PrintingType.REPORT_X, unsupported(), null, null);
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        answer(callback, PrintingType.REPORT_Z, unsupported(), null, null);
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        answer(callback, PrintingType.LAST_FISCAL_CHECK, unsupported(), null, null);
    }

    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        answer(callback, PrintingType.INTRODUCTION, unsupported(), null, null);
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        answer(callback, PrintingType.PAYOUT, unsupported(), null, null);
    }

    @Override
    public void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data) {
        // The goods come from the transaction's products data, the same object fiscalLines reads
        // the discount and tax system from.
        print(callback, PrintingType.FISCAL_CHECK, fiscalLines(data, data.getProductsAndTransactionData().getGoodsList()));
    }

    @Override
    public void printCorrectionCheck(PrinterCallbackAdapter callback, CorrectionCheckData data) {
        print(callback, PrintingType.CORRECTION_CHECK, correctionLines(data));
    }

    @Override
    public void printRepeatedCheck(PrinterCallbackAdapter callback, RepeatedCheckData data,
            PrinterInformationCheck informationCheck) {
        List<String> lines = new ArrayList<>();
        // A copy is headed by the document number, then the stub lines and the printer information
        // lines.
        lines.add("COPY of document " + data.getDocNumber());
        lines.addAll(stubLines(data.getStubData()));
        lines.addAll(informationLines(informationCheck));
        print(callback, PrintingType.REPEATED_CHECK, lines);
    }

    @Override
    public void printSlipCheck(PrinterCallbackAdapter callback, SlipCheckData data) {
        print(callback, PrintingType.SLIP_CHECK, slipLines(data));
    }

    @Override
    public void printTemplate(PrinterCallbackAdapter callback, TemplateData data) {
        List<String> lines = new ArrayList<>();
        // Only string, QR and barcode objects produce a line, in template order; codes are printed
        // as their text, and other object kinds are dropped.
        for (BaseCheckObject object : data.getPrintingTemplate().getObjectList()) {
            if (object instanceof StringCheckObject) {
                lines.add(spanText(((StringCheckObject) object).getStringSpan()));
            } else if (object instanceof QRCodeCheckObject) {
                lines.add("QR " + ((QRCodeCheckObject) object).getValue());
            } else if (object instanceof BarcodeCheckObject) {
                lines.add("BARCODE " + ((BarcodeCheckObject) object).getBarcode());
            }
        }
        print(callback, PrintingType.TEMPLATE, lines);
    }

    @Override
    public void printReconciliationShortReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        // The two reports differ only in the full flag given to reconciliationLines.
        print(callback, PrintingType.RECONCILIATION_SHORT, reconciliationLines(data, false));
    }

    @Override
    public void printReconciliationFullReport(PrinterCallbackAdapter callback, ReconciliationReportData data) {
        print(callback, PrintingType.RECONCILIATION_FULL, reconciliationLines(data, true));
    }

    // The documents' text

    public static String spanText(StringSpan span) {
        // E.g. text "Total" with additional "100" gives "Total 100"; a null addition leaves the
        // text alone.
        return span.getAdditionalText() == null ? span.getText() : span.getText() + " " + span.getAdditionalText();
    }

    public static String money(long minor) {
        // Reads minor units with scale 2: 12345 gives "123.45", 5 gives "0.05", -250 gives
        // "-2.50".
        return BigDecimal.valueOf(minor, 2).toPlainString();
    }

    /** A refund and a cancel are both returns of income. */
    public static boolean isRefund(FiscalCheckData data) {
        return data.getTransactionTypeConv() == TransactionTypeConv.REFUND
                || data.getTransactionTypeConv() == TransactionTypeConv.CANCEL;
    }

    /** Adds a line "label value" for each pair whose value is given. */
    public static void addGiven(List<String> lines, Object... labelsAndValues) {
        // Labels sit at even indexes and their values right after them; e.g. addGiven(lines, "FN",
        // "12", "FD", null) adds only "FN 12", so absent details leave no empty line.
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            if (labelsAndValues[i + 1] != null) {
                lines.add(labelsAndValues[i] + " " + labelsAndValues[i + 1]);
            }
        }
    }

    /** The receipt total: the goods' full amount less the receipt discount (an amount or a share per mille). */
    public static long total(ProductsAndTransactionData products) {
        // The stored integer discount type is used as an index into DiscountType.values(), that
        // is, as the constant's ordinal.
        return new DiscountedGoodsCalculator().getAmountWithDiscount(DiscountType.values()[products.getDiscountType()],
                products.getTotalAmount(), products.getTotalDiscount());
    }

    public static List<String> fiscalLines(FiscalCheckData data, List<GoodsData> goods) {
        ProductsAndTransactionData products = data.getProductsAndTransactionData();
        List<String> lines = new ArrayList<>();
        // Refunds and cancels both print as RETURN OF INCOME.
        lines.add(isRefund(data) ? "RETURN OF INCOME" : "INCOME");
        for (GoodsData good : goods) {
            // The real price wins when set; otherwise the original price is used.
            long price = good.getRealPrice() != null ? good.getRealPrice() : good.getOriginalPrice();
            // The quantity is an unscaled integer with its exponent as scale: 1500 with exponent 3
            // is 1.500.
            BigDecimal quantity = BigDecimal.valueOf(good.getQuantity(), good.getQuantityExponent());
            lines.add(good.getName());
            // The line sum is rounded to whole minor units with HALF_EVEN: 1.500 x 10000 prints
            // "1.500 x 100.00 = 150.00", and 0.333 x 150 = 49.95 rounds to 50, printed as "0.50".
            lines.add("  " + quantity.toPlainString() + " x " + money(price) + " = "
                    + money(quantity.multiply(BigDecimal.valueOf(price)).setScale(0, RoundingMode.HALF_EVEN).longValue()));
            addGiven(lines, "  TAX RATE", good.getTaxRate(), "  SUBJECT", good.getAccountingSubject(), "  METHOD",
                    good.getAccountingMethod());
        }
        long total = total(products);
        // The discount line is printed only when the discounted total differs: a full amount of
        // 10000 and a total of 9000 print "DISCOUNT 10.00" and then "TOTAL 90.00".
        if (total != products.getTotalAmount()) {
            lines.add("DISCOUNT " + money(products.getTotalAmount() - total));
        }
        lines.add("TOTAL " + money(total));
        // The whole total is paid by one means, cash or card, chosen by isCash.
        lines.add((data.isCash() ? "CASH " : "CARD ") + money(total));
        addGiven(lines, "TAX SYSTEM", products.getTaxSystem());
        // External fiscal details, when given, close the receipt.
        lines.addAll(stubLines(data.getExternalStubData()));
        return lines;
    }

    public static List<String> correctionLines(CorrectionCheckData data) {
        List<String> lines = new ArrayList<>();
        lines.add("CORRECTION " + data.getCorrectionType() + " " + data.getAccountingSign());
        lines.add("document " + data.getDocNumber() + " " + data.getDocDescription());
        // The correction amount comes from the currency amount in minor units, formatted by money.
        lines.add((data.isCash() ? "CASH " : "CARD ") + money(data.getCurrencyAmount().getAmount()));
        addGiven(lines, "TAX RATE", data.getTaxRate(), "TAX SYSTEM", data.getTaxSystem());
        return lines;
    }

    /** The fiscal details the caller already has (a receipt made elsewhere), those that are given. */
    public static List<String> stubLines(ExternalStubData stub) {
        List<String> lines = new ArrayList<>();
        // A null stub yields an empty list, so callers can addAll it without checking.
        if (stub == null) {
            return lines;
        }
        if (stub.getMerchantData() != null) {
            lines.addAll(merchantLines(stub.getMerchantData()));
        }
        addGiven(lines, "KKT", stub.getFactoryNumberKKT(), "RN KKT", stub.getRegisterNumberKKT(),
                "FN", stub.getFiscalMemoryNumber(), "SHIFT", stub.getShiftNumber(), "FD", stub.getFiscalDocNumber(),
                "FP", stub.getFiscalSign());
        return lines;
    }

    private static List<String> merchantLines(FiscalPrinterMerchantData merchant) {
        List<String> lines = new ArrayList<>();
        lines.add(merchant.getMerchantName());
        lines.add(merchant.getMerchantAddress());
        lines.add("INN " + merchant.getMerchantInn());
        return lines;
    }

    public static List<String> informationLines(PrinterInformationCheck information) {
        List<String> lines = new ArrayList<>();
        // Without printer information no lines are added.
        if (information != null) {
            lines.add(information.getName() + " INN " + information.getInn());
            lines.add("check " + information.getCheckNumber() + " FD " + information.getDocNumber() + " FP "
                    + information.getPd() + " " + information.getDateAndTime());
        }
        return lines;
    }

    public static List<String> slipLines(SlipCheckData data) {
        List<String> lines = new ArrayList<>();
        if (data.getMerchantData() != null) {
            lines.addAll(merchantLines(data.getMerchantData()));
        }
        // A missing transaction type leaves just the amount, without a leading space.
        lines.add((data.getTransactionType() == null ? "" : data.getTransactionType() + " ")
                + money(data.getCurrencyAmount().getAmount()));
        TransactionSlipData slip = data.getTransactionData();
        if (slip != null) {
            addGiven(lines, "TERMINAL", slip.getTerminalNumber(), "DATE", slip.getTransactionDate(), "CARD",
                    slip.getPan(), "CARD TYPE", slip.getTypeCard(), "RRN", slip.getRrn(), "AUTH", slip.getAuthCode(),
                    "STATUS", slip.getTransactionStatusInformation());
        }
        if (data.getDynamicFields() != null) {
            // Dynamic fields print as "label: value" in the order given.
            for (ExternalSlipData.DynamicField field : data.getDynamicFields()) {
                lines.add(field.getLabel() + ": " + field.getValue());
            }
        }
        addGiven(lines, "CASHIER", data.getCashierName());
        // A signature line is added only when the cashier must sign.
        if (data.isShouldReceiptSignedByCashier()) {
            lines.add("SIGNATURE ____________");
        }
        return lines;
    }

    /** Per operation type, the count and sum; the full report lists every operation first. */
    public static List<String> reconciliationLines(ReconciliationReportData data, boolean full) {
        List<String> lines = new ArrayList<>();
        lines.add(full ? "RECONCILIATION (FULL)" : "RECONCILIATION");
        // The TreeMap keeps the totals sorted by the operation type's text, each mapped to {count,
        // sum in minor units}.
        Map<String, long[]> totals = new TreeMap<>();
        List<ReconciliationOperationData> operations = data.getReconciliationData().getReconciliationOperationDataList();
        // A null operation list counts as no operations.
        for (ReconciliationOperationData operation : operations == null ? new ArrayList<ReconciliationOperationData>()
                : operations) {
            if (full) {
                lines.add(operation.getDate() + " " + operation.getTime() + " " + operation.getOperationType() + " "
                        + operation.getCardNumber() + " RRN " + operation.getRefNumber() + " "
                        + money(operation.getTotalAmount()));
            }
            // String.valueOf turns a null operation type into the key "null" instead of failing.
            long[] total = totals.computeIfAbsent(String.valueOf(operation.getOperationType()), type -> new long[2]);
            total[0]++;
            total[1] += operation.getTotalAmount();
        }
        for (Map.Entry<String, long[]> total : totals.entrySet()) {
            // E.g. two operations whose type text is PAYMENT, for 100 and 250, print "PAYMENT: 2 /
            // 3.50".
            lines.add(total.getKey() + ": " + total.getValue()[0] + " / " + money(total.getValue()[1]));
        }
        List<CloseDayResultsData> closeDay = data.getReconciliationData().getCloseDayResultsDataList();
        // One line per close-day result, saying whether that terminal batch's totals matched.
        if (closeDay != null) {
            for (CloseDayResultsData result : closeDay) {
                lines.add("TERMINAL " + result.getExternalTerminalId() + " BATCH " + result.getBatchNumber() + " "
                        + (result.isResultsMatched() ? "TOTALS MATCH" : "TOTALS DO NOT MATCH"));
            }
        }
        return lines;
    }
}
