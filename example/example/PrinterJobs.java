package example;

import android.app.Application;

import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import T_T.abouir.T_T.BasePrinterDriver;
import T_T.abouir.T_T.FiscalPrinterDriver;
import T_T.abouir.T_T.LastFiscalCheckData;
import T_T.abouir.T_T.PrinterCallback;
import T_T.abouir.T_T.PrintingResult;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.data.FiscalStatusData;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;
import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingMethod;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingSubject;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.CloseDayResultsData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationOperationData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionSlipData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionType;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.Align;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.PrintingTemplate;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.QRCodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringSpan;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.TextStyle;
import ru.fenvavo.mpos.service.transactions.data.AccountingSign;
import ru.fenvavo.mpos.service.transactions.data.CorrectionType;
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalCorrectionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalFiscalData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalPayoutData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalReconciliationData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalRepeatData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalTemplateData;
import standin.printer.AtolPrinterStandIn;
import standin.printer.FiscalPrinterStandIn;
import standin.terminal.TerminalSystemService;

/**
 * The printer jobs of SdkStart: off a smart POS on the ATOL fiscal printer stand-in, each result followed by the
 * paper it printed, then on the smart POS's own printer.
 */
public final class PrinterJobs {
    /**
     * Holds static jobs only; the private constructor keeps the class from being instantiated.
     */
    private PrinterJobs() {
    }

    /**
     * Wraps a raw amount in a CurrencyAmount with currency code 643, the same code receipt and the
     * reconciliation operations pass.
     */
    private static CurrencyAmount amount(long amount) {
        return new CurrencyAmount.Builder().amount(amount).currencyIsoNumericCode(643).build();
    }

    /**
     * Builds one line item; the accounting method is FULL_PAYMENT only when a tax rate is given,
     * so an item such as the napkins, with a null tax rate, also gets a null method (and here a
     * null subject).
     */
    private static GoodsData good(String name, long price, int quantity, TaxRate taxRate, AccountingSubject subject) {
        return new GoodsData.Builder().setName(name).setOriginalPrice(price).setQuantity(quantity).setTaxRate(taxRate)
                .setAccountingSubject(subject).setAccountingMethod(taxRate == null ? null : AccountingMethod.FULL_PAYMENT)
                .build();
    }

    /** A cash receipt of the goods under the general tax system, with a discount per mille of the total. */
    private static ExternalFiscalData receipt(TransactionTypeConv type, long discountPerMille, GoodsData... goods) {
        // The total is the sum of price times quantity: for the first receipt 18000×2 + 9000×1 +
        // 500×2 = 46000. It is passed together with discountPerMille and the ordinal of
        // DiscountType.Percent.
        long total = Arrays.stream(goods).mapToLong(good -> good.getOriginalPrice() * good.getQuantity()).sum();
        // The goods array is copied into a new ArrayList because Arrays.asList alone gives a
        // fixed-size list.
        return new ExternalFiscalData.Builder().cash(true).transactionTypeConv(type).productsAndTransactionData(
                new ProductsAndTransactionData(new ArrayList<>(Arrays.asList(goods)), total, discountPerMille,
                        DiscountType.Percent.ordinal(), 643, TaxSystem.GENERAL)).build();
    }

    /**
     * Builds one card operation for the reconciliation report; all share the masked card number,
     * currency 643, terminal "T1", date and time, and differ only in amount, type and reference
     * number.
     */
    private static ReconciliationOperationData operation(long amount, TransactionType type, String rrn) {
        return new ReconciliationOperationData.Builder(amount, "4111******1111", 643, type, "T1", null)
                .date("17.12.26").time("12:00").refNumber(rrn).build();
    }

    public static void run(ServiceDispatcher dispatcher, Application application) {
        FiscalPrinterStandIn atol = (FiscalPrinterStandIn) FiscalPrinterDriver.boundDevices().stream()
                .filter(AtolPrinterStandIn.class::isInstance).findFirst().get();
        // A one-element array, so the callback lambda can update how many paper lines were already
        // shown; a plain local would have to be effectively final.
        int[] shown = {0};
        // Shared by every job: prints printing type and result type, and command id and
        // description only when they are not null.
        PrinterCallback print = result -> {
            System.out.println("printer " + result.getPrintingType() + ": " + result.getResultType()
                    + (result.getCommandId() == null ? "" : " " + result.getCommandId())
                    + (result.getDescription() == null ? "" : " (" + result.getDescription() + ")"));
            atol.paper.subList(shown[0], atol.paper.size()).forEach(line -> System.out.println("  paper: " + line));
            shown[0] = atol.paper.size();
        };

        System.out.println("printer status (printing off): " + dispatcher.getPrinterStatus().printerState);
        // Build.MANUFACTURER is changed before NATIVE is selected, matching the "off a smart POS"
        // label; it is set to another value before NATIVE is selected again at the end.
        ShadowBuild.setManufacturer("unknown");
        dispatcher.updatePrinterModule(PrinterType.NATIVE);
        // print rather than println, so the callback's output continues this line; the same is
        // done before the large refund, the no-paper receipt and completePrinting.
        System.out.print("NATIVE off a smart POS, status " + dispatcher.getPrinterStatus().printerState + "; ");
        dispatcher.printReportX(print);
        // The module is switched to PrinterType.ATOL before addPrinter adds an ATOL_30F series
        // printer.
        dispatcher.updatePrinterModule(PrinterType.ATOL);
        dispatcher.addPrinter(print, PrinterSeries.ATOL_30F);
        System.out.println("saved printer name: " + dispatcher.isSavedPrinterName());
        dispatcher.saveFontName("/system/fonts/DroidSansMono.ttf");
        System.out.println("printer status: " + dispatcher.getPrinterStatus().printerState);
        // The result data is cast to FiscalStatusData to list its tax systems; any other data type
        // would throw ClassCastException.
        dispatcher.checkFiscalModule(result -> System.out.println("printer FISCAL_MODULE: " + result.getResultType()
                + ", tax systems " + ((FiscalStatusData) result.getData()).getTaxSystemsList()));
        dispatcher.printReportX(print);
        // print's onPrinterResult is passed as a method reference, so the introduction and the
        // payout go through the same output and paper tracking.
        dispatcher.sendIntroduction(print::onPrinterResult,
                new ExternalIntroductionData.Builder().currencyAmount(amount(50000)).build());
        // A payment of three goods with discount value 100; the napkins carry no tax rate, subject
        // or method.
        dispatcher.printFiscalCheck(print, receipt(TransactionTypeConv.PAYMENT, 100,
                good("cappuccino", 18000, 2, TaxRate.VAT_22, AccountingSubject.COMMODITY),
                good("delivery", 9000, 1, TaxRate.VAT_22, AccountingSubject.SERVICE), good("napkins", 500, 2, null, null)));
        dispatcher.printFiscalCheck(print, receipt(TransactionTypeConv.REFUND, 0,
                good("cappuccino", 18000, 1, TaxRate.VAT_22, AccountingSubject.COMMODITY)));
        // The drawer's amount is printed first so the refund of 4500000 below can be compared with
        // it.
        System.out.print("refund larger than the cash in the drawer (" + BasePrinterDriver.money(atol.drawer) + "): ");
        dispatcher.printFiscalCheck(print, receipt(TransactionTypeConv.REFUND, 0,
                good("coffee machine", 4500000, 1, TaxRate.VAT_22, AccountingSubject.COMMODITY)));
        // A correction by order: a return of income of 2500 in cash, with the order's number and
        // description and the general tax system.
        dispatcher.printCorrectionCheck(print, new ExternalCorrectionData.Builder().correctionType(CorrectionType.BY_ORDER)
                .calculationSign(AccountingSign.RETURN_OF_INCOME).cash(true).currencyAmount(amount(2500))
                .docNumber("12-B").docDescription("order of the tax office").taxSystem(TaxSystem.GENERAL).build());
        // Reprints the last fiscal check with a false flag; the same call after the Z report and
        // paper restore passes true.
        dispatcher.printLastFiscalCheck(print, new LastFiscalCheckData(false));
        dispatcher.printRepeatedCheck(print, new ExternalRepeatData.Builder().docNumber("3").build(), null);
        dispatcher.printSlipCheck(print, new ExternalSlipData.Builder().currencyAmount(amount(39600)).cashierName("Ann")
                .transactionType(TransactionTypeConv.PAYMENT).transactionData(new TransactionSlipData.Builder()
                        .pan("4111******1111").rrn("123456789012").authCode("A1B2").transactionStatusInformation("APPROVED")
                        .build()).build());
        // The template (two styled text lines and a QR code of size 168) is built once and printed
        // both here and on the terminal's own printer at the end.
        PrintingTemplate template = new PrintingTemplate.Builder()
                .append(new StringCheckObject(new StringSpan.Builder("Thank you").alignment(Align.CENTER)
                        .textStyle(TextStyle.BOLD).build()))
                .append(new StringCheckObject(new StringSpan.Builder("see you soon").alignment(Align.RIGHT)
                        .textStyle(TextStyle.ITALIC).build()))
                .append(new QRCodeCheckObject(null, 168, "https://localhost/r/1")).build();
        dispatcher.printTemplate(print, new ExternalTemplateData.Builder().printingTemplate(template).build());
        // Four operations (two payments, a refund, a cancel) and one closed batch "7" of terminal
        // T1; the same report feeds both the short and the full reconciliation printout.
        ExternalReconciliationData report = new ExternalReconciliationData.Builder().reconciliationData(new ReconciliationData(
                Arrays.asList(operation(39600, TransactionType.PAYMENT, "100000000001"),
                        operation(12000, TransactionType.PAYMENT, "100000000002"),
                        operation(18000, TransactionType.REFUND, "100000000003"),
                        operation(12000, TransactionType.CANCEL, "100000000004")),
                Collections.singletonList(new CloseDayResultsData.Builder("T1", true).batchNumber("7").build()))).build();
        dispatcher.printReconciliationShortReport(print, report);
        dispatcher.printReconciliationFullReport(print, report);
        dispatcher.sendPayout(print::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(10000)).build());
        dispatcher.printReportZ(print);
        // A second Z report with no callback: nothing is printed for it and shown[0] is not
        // advanced, so any paper it adds appears under the next callback.
        dispatcher.printReportZ(null);

        System.out.print("out of paper, shift closed: ");
        // Paper is taken away after the Z report only for this receipt and restored before the
        // following X report.
        atol.hasPaper = false;
        dispatcher.printFiscalCheck(print, receipt(TransactionTypeConv.PAYMENT, 0,
                good("espresso", 12000, 1, TaxRate.VAT_22, AccountingSubject.COMMODITY)));
        atol.hasPaper = true;
        dispatcher.printReportX(print);
        dispatcher.printLastFiscalCheck(print, new LastFiscalCheckData(true));
        System.out.print("completePrinting, answered as ");
        // completePrinting is told of a finished FISCAL_CHECK; its answer arrives through print on
        // the same output line.
        dispatcher.completePrinting(new PrintingResult(PrintingType.FISCAL_CHECK, true, null), print);
        dispatcher.clearSavedPrinterName();
        // isSavedPrinterName is read again after clearing, for comparison with the value printed
        // after addPrinter.
        System.out.println("saved printer name cleared: " + dispatcher.isSavedPrinterName());

        // A different manufacturer value and a registered TerminalSystemService come before NATIVE
        // is selected again; the output of the jobs that follow is read from terminal.printed.
        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService terminal = TerminalSystemService.register(application);
        dispatcher.updatePrinterModule(PrinterType.NATIVE);
        // A receipt built by hand: no tax system, goods without tax data, the total given
        // explicitly as 1000 + 2000 = 3000, and discount value 100.
        dispatcher.printFiscalCheck(print, new ExternalFiscalData.Builder().cash(true).productsAndTransactionData(
                new ProductsAndTransactionData(new ArrayList<>(Arrays.asList(good("tea", 1000, 1, null, null),
                        good("cake", 2000, 1, null, null))), 3000, 100, DiscountType.Percent.ordinal(), 643, null)).build());
        // Drops everything up to and including the first "} " of each line; a line without it
        // loses only its first character, since indexOf returns -1 and substring starts at 1.
        terminal.printed.forEach(line -> System.out.println("terminal printer: " + line.substring(line.indexOf("} ") + 2)));
        // Cleared so the template's lines below are not mixed with the receipt's.
        terminal.printed.clear();
        dispatcher.printTemplate(print, new ExternalTemplateData.Builder().printingTemplate(template).build());
        // Replaces a leading "text {...} " block with just its font, bold and italic settings:
        // "text {font=mono, bold=true, italic=false, size=24} Thank you" becomes "[font=mono
        // bold=true italic=false] Thank you". It matches only when bold is directly followed by ",
        // italic="; other lines, such as the QR code's, print unchanged.
        terminal.printed.forEach(line -> System.out.println("terminal printer: "
                + line.replaceFirst("^text \\{.*(font=[^,]*).*(bold=[^,]*), (italic=[^,]*).*\\} ", "[$1 $2 $3] ")));
    }
}
