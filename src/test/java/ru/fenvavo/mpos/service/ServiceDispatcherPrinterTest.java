/*
 * Exercises ServiceDispatcher's printer operations end to end under Robolectric, with every result
 * delivered to one callback that appends to a list. Most tests first add a PrinterSeries.ATOL_30F
 * printer, then drive reports, cash operations, receipts, slips, templates and reconciliation.
 * They check each answer's PrintingType and ResultType, and inspect the FiscalPrinterStandIn
 * device's counters and printed paper lines. The active driver is read by reflection from the
 * dispatcher's private printerService field. Native-driver tests instead set the build
 * manufacturer and register TerminalSystemService before init, then read what that service
 * printed.
 */
package ru.fenvavo.mpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import T_T.abouir.T_T.AtolPrinterDriver;
import T_T.abouir.T_T.CompositePrinterDriver;
import T_T.abouir.T_T.LastFiscalCheckData;
import T_T.abouir.T_T.NativePrinterDriver;
import T_T.abouir.T_T.PrinterCallback;
import T_T.abouir.T_T.PrinterService;
import T_T.abouir.T_T.PrinterState;
import T_T.abouir.T_T.PrintingModule;
import T_T.abouir.T_T.PrintingResult;
import T_T.abouir.T_T.ShtrihMPrinterDriver;
import T_T.abouir.T_T.StubPrinterDriver;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.FiscalStatusData;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;
import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingMethod;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingSubject;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.CloseDayResultsData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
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
import ru.fenvavo.mpos.service.result.PrinterResult;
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
import standin.printer.FiscalPrinterStandIn;
import standin.processing.ProcessingServer;
import standin.terminal.TerminalSystemService;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherPrinterTest {
    /**
     * Started fresh for each test in startServer and closed in stop, so no test sees another's
     * server.
     */
    private ProcessingServer server;
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    private final List<PrinterResult<PrinterErrorData, PrinterBaseData>> results = new ArrayList<>();
    /**
     * Every printer answer is appended to results, so the newest answer is always the list's tail.
     */
    private final PrinterCallback callback = results::add;

    @Before
    public void startServer() throws Exception {
        server = DispatcherSetUp.startServer();
    }

    /** The printing module's book lives as long as the process: the saved printer name and font go with the test. */
    @After
    public void stop() {
        server.close();
        PrintingModule.book.destroy();
    }

    private void init(ConfigurationSettings.Builder settings) {
        DispatcherSetUp.init(dispatcher, server, settings);
    }

    /**
     * Requires at least one recorded result; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    private PrinterResult<PrinterErrorData, PrinterBaseData> last() {
        return results.get(results.size() - 1);
    }

    private void assertLast(PrintingType type, ResultType resultType) {
        assertEquals(type, last().getPrintingType());
        // The result's own description is the failure message, so a failed assertion shows the
        // dispatcher's stated reason.
        assertEquals(last().getDescription(), resultType, last().getResultType());
    }

    private Object driver() throws Exception {
        // Reflection on the field name "printerService": renaming that field breaks every test
        // that calls driver() or atol().
        Field field = ServiceDispatcher.class.getDeclaredField("printerService");
        field.setAccessible(true);
        return ((PrinterService) field.get(dispatcher)).driver;
    }

    /** The ATOL driver with the bound ATOL stand-in added. */
    private FiscalPrinterStandIn atol() throws Exception {
        init(new ConfigurationSettings.Builder().printerUsed(true));
        dispatcher.addPrinter(callback, PrinterSeries.ATOL_30F);
        // Both casts throw ClassCastException if the dispatcher chose another driver or device for
        // PrinterSeries.ATOL_30F.
        return (FiscalPrinterStandIn) ((AtolPrinterDriver) driver()).device();
    }

    /**
     * Builds a cash receipt of two single items, 1000 and 2000, with a declared total of 3000. The
     * discount type and value are passed through as given, and the last constructor argument, the
     * tax system, is left null.
     */
    private static ExternalFiscalData receipt(TransactionTypeConv type, int discountType, long discount) {
        List<GoodsData> goods = new ArrayList<>(Arrays.asList(
                new GoodsData.Builder().setName("tea").setOriginalPrice(1000L).setQuantity(1).build(),
                new GoodsData.Builder().setName("cake").setOriginalPrice(2000L).setQuantity(1).build()));
        return new ExternalFiscalData.Builder().cash(true).transactionTypeConv(type)
                .productsAndTransactionData(new ProductsAndTransactionData(goods, 3000, discount, discountType, 643, null))
                .build();
    }

    private static CurrencyAmount amount(long amount) {
        return new CurrencyAmount.Builder().amount(amount).currencyIsoNumericCode(643).build();
    }

    /**
     * The saved name is read back through isSavedPrinterName, and clearing it makes that return
     * null. The font is checked directly under the "font_name" key of PrintingModule.book, which
     * stop() destroys afterwards.
     */
    @Test
    public void savedPrinterNameAndFont() {
        init(new ConfigurationSettings.Builder().printerUsed(true));
        dispatcher.setSelectedPrinter("ATOL 30F 00106700001");
        assertEquals("ATOL 30F 00106700001", dispatcher.isSavedPrinterName());
        dispatcher.clearSavedPrinterName();
        assertNull(dispatcher.isSavedPrinterName());
        dispatcher.saveFontName("DejaVu Sans Mono");
        assertEquals("DejaVu Sans Mono", PrintingModule.book.read("font_name"));
    }

    @Test
    public void addPrinterStatusAndFiscalModule() throws Exception {
        init(new ConfigurationSettings.Builder().printerUsed(true));
        // With no printer added, the status is NOT_CONNECTED and the fiscal module check answers
        // with an error.
        assertEquals(PrinterState.NOT_CONNECTED, dispatcher.getPrinterStatus().printerState);
        dispatcher.checkFiscalModule(callback);
        assertLast(PrintingType.FISCAL_MODULE, ResultType.WITH_ERROR);

        // Adding PrinterSeries.SHTRIH_M_01F is expected to fail here, while PrinterSeries.ATOL_30F
        // succeeds. On success the device name comes back as the command id and is also stored as
        // the saved printer name.
        dispatcher.addPrinter(callback, PrinterSeries.SHTRIH_M_01F);
        assertLast(PrintingType.ADD_PRINTER, ResultType.WITH_ERROR);
        dispatcher.addPrinter(callback, PrinterSeries.ATOL_30F);
        assertLast(PrintingType.ADD_PRINTER, ResultType.SUCCESSFUL);
        assertEquals("ATOL 30F 00106700001", last().getCommandId());
        assertEquals("ATOL 30F 00106700001", dispatcher.isSavedPrinterName());

        assertEquals(PrinterState.READY, dispatcher.getPrinterStatus().printerState);
        FiscalPrinterStandIn device = (FiscalPrinterStandIn) ((AtolPrinterDriver) driver()).device();
        // The status follows the device's paper flag. The flag is restored before the fiscal
        // module check so that check sees a ready printer.
        device.hasPaper = false;
        assertEquals(PrinterState.NO_PAPER, dispatcher.getPrinterStatus().printerState);
        device.hasPaper = true;

        dispatcher.checkFiscalModule(callback);
        assertLast(PrintingType.FISCAL_MODULE, ResultType.SUCCESSFUL);
        assertTrue(((FiscalStatusData) last().getData()).isFiscalModuleAvailable());
        assertEquals(Arrays.asList(TaxSystem.GENERAL, TaxSystem.SIMPLIFIED_INCOME),
                ((FiscalStatusData) last().getData()).getTaxSystemsList());
    }

    @Test
    public void disabledPrintingAndDriverModules() throws Exception {
        // With printerUsed false the status is DISABLED, and an X report is refused with the text
        // "printing is off".
        init(new ConfigurationSettings.Builder().printerUsed(false));
        assertEquals(PrinterState.DISABLED, dispatcher.getPrinterStatus().printerState);
        dispatcher.printReportX(callback);
        assertLast(PrintingType.REPORT_X, ResultType.WITH_ERROR);
        assertEquals("printing is off", last().getDescription());

        // Switching to PrinterType.STUB replaces the driver, and the X report then succeeds
        // although printing is off. After switching to PrinterType.NATIVE the same refusal
        // returns.
        dispatcher.updatePrinterModule(PrinterType.STUB);
        assertTrue(driver() instanceof StubPrinterDriver);
        dispatcher.printReportX(callback);
        assertLast(PrintingType.REPORT_X, ResultType.SUCCESSFUL);
        dispatcher.updatePrinterModule(PrinterType.SHTRIH_M);
        assertTrue(driver() instanceof ShtrihMPrinterDriver);
        dispatcher.updatePrinterModule(PrinterType.NATIVE);
        dispatcher.printReportX(callback);
        assertEquals("printing is off", last().getDescription());

        // Once ShadowBuild reports this manufacturer, choosing PrinterType.ATOL yields a
        // CompositePrinterDriver rather than AtolPrinterDriver.
        ShadowBuild.setManufacturer("melmerio");
        dispatcher.updatePrinterModule(PrinterType.ATOL);
        assertTrue(driver() instanceof CompositePrinterDriver);
        dispatcher.updatePrinterModule(PrinterType.NATIVE);
        assertTrue(driver() instanceof NativePrinterDriver);
    }

    @Test
    public void shiftReportsAndCash() throws Exception {
        FiscalPrinterStandIn device = atol();
        dispatcher.printReportX(callback);
        assertLast(PrintingType.REPORT_X, ResultType.SUCCESSFUL);
        // An X report carries no document number, so its command id is null.
        assertNull(last().getCommandId());

        dispatcher.sendIntroduction(callback::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(1000)).build());
        assertLast(PrintingType.INTRODUCTION, ResultType.SUCCESSFUL);
        // A cash introduction's command id is the device's current document number as a string.
        assertEquals(String.valueOf(device.documentNumber), last().getCommandId());
        long drawer = device.drawer;
        // Paying out one more than the drawer holds fails. Paying out 400 then lowers the drawer
        // by exactly 400.
        dispatcher.sendPayout(callback::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(drawer + 1)).build());
        assertLast(PrintingType.PAYOUT, ResultType.WITH_ERROR);
        dispatcher.sendPayout(callback::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(400)).build());
        assertLast(PrintingType.PAYOUT, ResultType.SUCCESSFUL);
        assertEquals(drawer - 400, device.drawer);

        // The shift number is kept so the test can check that the next cash operation opens shift
        // + 1.
        int shift = device.shift;
        // A Z report closes the shift and resets the cash-in count to 0. A second Z report with
        // the shift already closed answers with an error.
        dispatcher.printReportZ(callback);
        assertLast(PrintingType.REPORT_Z, ResultType.SUCCESSFUL);
        assertFalse(device.shiftOpen);
        assertEquals(0, device.cashIns);
        dispatcher.printReportZ(callback);
        assertLast(PrintingType.REPORT_Z, ResultType.WITH_ERROR);

        dispatcher.sendIntroduction(callback::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(100)).build());
        assertEquals(shift + 1, device.shift);
        int answers = results.size();
        // A null callback is accepted: the shift still closes, but the result list does not grow.
        dispatcher.printReportZ(null);
        assertFalse(device.shiftOpen);
        assertEquals(answers, results.size());
    }

    @Test
    public void fiscalReceipts() throws Exception {
        FiscalPrinterStandIn device = atol();
        long sales = device.sales;
        // Worked example: items 1000 + 2000 with a currency discount of 500 give 2500. Sales grow
        // by 2500, and the paper shows "TOTAL 25.00", two decimal places of the same amount.
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.PAYMENT, DiscountType.Currency.ordinal(), 500));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        String number = last().getCommandId();
        assertEquals(sales + 2500, device.sales);
        assertTrue(device.paper.contains("TOTAL 25.00"));

        // The drawer is set to exactly the refund amount, so the 2500 cash refund empties it to 0.
        device.drawer = 2500;
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.REFUND, DiscountType.Currency.ordinal(), 500));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.contains("RETURN OF INCOME"));
        assertEquals(2500, device.refunds);
        assertEquals(0, device.drawer);
        // With the drawer at 0, cancelling a 3000 cash receipt is refused for lack of cash.
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.CANCEL, DiscountType.Currency.ordinal(), 0));
        assertEquals("not enough cash in the drawer", last().getDescription());

        PrinterInformationCheck information = new PrinterInformationCheck.Builder().setName("Shop").setInn("7700000000").build();
        // Reprints the first receipt by its command id, with the shop name and INN line from
        // PrinterInformationCheck added to the paper. An unknown document number answers with an
        // error.
        dispatcher.printRepeatedCheck(callback, new ExternalRepeatData.Builder().docNumber(number).build(), information);
        assertLast(PrintingType.REPEATED_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.contains("Shop INN 7700000000"));
        dispatcher.printRepeatedCheck(callback, new ExternalRepeatData.Builder().docNumber("99999").build(), null);
        assertLast(PrintingType.REPEATED_CHECK, ResultType.WITH_ERROR);
    }

    /** The last receipt is reprinted, not the last document; a receipt formed without paper opens the shift and counts. */
    @Test
    public void lastReceiptAndPaperOut() throws Exception {
        FiscalPrinterStandIn device = atol();
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.PAYMENT, DiscountType.Currency.ordinal(), 0));
        String number = last().getCommandId();
        // The introduction makes a newer document than the receipt. The reprint must still return
        // the receipt's number.
        dispatcher.sendIntroduction(callback::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(100)).build());
        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(false));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.SUCCESSFUL);
        assertEquals(number, last().getCommandId());
        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(true));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.WITH_ERROR);

        dispatcher.printReportZ(callback);
        // Paper runs out after the Z report. The next receipt answers with an error, yet the
        // device shows an open shift, one receipt and sales of 3000, that receipt's total alone.
        device.hasPaper = false;
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.PAYMENT, DiscountType.Currency.ordinal(), 0));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.WITH_ERROR);
        assertTrue(device.shiftOpen);
        assertEquals(1, device.receipts);
        assertEquals(3000, device.sales);
        device.hasPaper = true;
        // With paper back, this call succeeds and its command id is the device's current document
        // number.
        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(true));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.SUCCESSFUL);
        assertEquals(String.valueOf(device.documentNumber), last().getCommandId());
    }

    @Test
    public void correctionIsBookedBySign() throws Exception {
        FiscalPrinterStandIn device = atol();
        long drawer = device.drawer;
        // A cash correction with sign RETURN_OF_INCOME for 300 takes 300 out of the drawer. The
        // paper shows the correction type, the sign and the tax system.
        dispatcher.printCorrectionCheck(callback, new ExternalCorrectionData.Builder().correctionType(CorrectionType.BY_ORDER)
                .calculationSign(AccountingSign.RETURN_OF_INCOME).cash(true).currencyAmount(amount(300)).docNumber("7")
                .taxSystem(TaxSystem.GENERAL).build());
        assertLast(PrintingType.CORRECTION_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("CORRECTION BY_ORDER RETURN_OF_INCOME", "TAX SYSTEM GENERAL")));
        assertEquals(drawer - 300, device.drawer);
    }

    @Test
    public void goodsLinesShowTheirTaxDetails() throws Exception {
        FiscalPrinterStandIn device = atol();
        List<GoodsData> goods = Collections.singletonList(new GoodsData.Builder().setName("tea").setOriginalPrice(1000L)
                .setQuantity(1).setTaxRate(TaxRate.VAT_20).setAccountingSubject(AccountingSubject.COMMODITY)
                .setAccountingMethod(AccountingMethod.FULL_PAYMENT).build());
        // The tax system is passed as the last ProductsAndTransactionData argument and printed as
        // its own line. Each goods detail is printed indented by two spaces under its item.
        dispatcher.printFiscalCheck(callback, new ExternalFiscalData.Builder().productsAndTransactionData(
                new ProductsAndTransactionData(goods, 1000, 0, 0, 643, TaxSystem.SIMPLIFIED_INCOME)).build());
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("  TAX RATE VAT_20", "  SUBJECT COMMODITY",
                "  METHOD FULL_PAYMENT", "TAX SYSTEM SIMPLIFIED_INCOME")));
    }

    @Test
    public void slipTemplateAndReconciliation() throws Exception {
        FiscalPrinterStandIn device = atol();
        // The paper size before the slip bounds the later check to the lines this slip added.
        int printed = device.paper.size();
        dispatcher.printSlipCheck(callback, new ExternalSlipData.Builder().currencyAmount(amount(1500)).cashierName("Ann")
                .transactionData(new TransactionSlipData.Builder().rrn("123456789012").authCode("A1B2")
                        .transactionStatusInformation("APPROVED").build())
                .dynamicFields(Collections.singletonList(new ExternalSlipData.DynamicField("order", "42")))
                .shouldReceiptSignedByCashier(true).build());
        assertLast(PrintingType.SLIP_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("RRN 123456789012", "STATUS APPROVED", "order: 42",
                "SIGNATURE ____________")));
        // Slip fields the builder did not set must not appear on paper as the text "null".
        assertFalse(String.join("\n", device.paper.subList(printed, device.paper.size())).contains("null"));

        // A bold centred line and a QR object are printed. The QR object appears on paper as "QR "
        // followed by its text.
        dispatcher.printTemplate(callback, new ExternalTemplateData.Builder().printingTemplate(new PrintingTemplate.Builder()
                .append(new StringCheckObject(new StringSpan.Builder("Thank you").alignment(Align.CENTER)
                        .textStyle(TextStyle.BOLD).build()))
                .append(new QRCodeCheckObject(null, 168, "https://localhost/r/1")).build()).build());
        assertLast(PrintingType.TEMPLATE, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("Thank you", "QR https://localhost/r/1")));

        // Worked example: two payments, 1000 + 2500, print as "PAYMENT: 2 / 35.00", and one refund
        // of 400 prints as "REFUND: 1 / 4.00". All three operations share terminal "T1".
        ExternalReconciliationData report = new ExternalReconciliationData.Builder().reconciliationData(new ReconciliationData(
                Arrays.asList(
                        new ReconciliationOperationData.Builder(1000, "4111******1111", 643, TransactionType.PAYMENT, "T1",
                                null).build(),
                        new ReconciliationOperationData.Builder(2500, "5500******0004", 643, TransactionType.PAYMENT, "T1",
                                null).build(),
                        new ReconciliationOperationData.Builder(400, "4111******1111", 643, TransactionType.REFUND, "T1",
                                null).build()),
                Collections.singletonList(new CloseDayResultsData.Builder("T1", true).build()))).build();
        dispatcher.printReconciliationShortReport(callback, report);
        assertLast(PrintingType.RECONCILIATION_SHORT, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("PAYMENT: 2 / 35.00", "REFUND: 1 / 4.00")));
        // The short report leaves out card numbers, while the full report prints them.
        assertFalse(String.join("", device.paper).contains("4111******1111"));
        dispatcher.printReconciliationFullReport(callback, report);
        assertLast(PrintingType.RECONCILIATION_FULL, ResultType.SUCCESSFUL);
        assertTrue(String.join("", device.paper).contains("4111******1111"));
    }

    @Test
    public void completePrintingCountsTheOutcome() {
        init(new ConfigurationSettings.Builder());
        // completePrinting reports success to the given callback. A null callback on the failing
        // call adds no answer, yet both the printed and the failed counters still go up by one.
        dispatcher.completePrinting(new PrintingResult(PrintingType.FISCAL_CHECK, true, null), callback);
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        dispatcher.completePrinting(new PrintingResult(PrintingType.SLIP_CHECK, false, "paper jam"), null);
        assertEquals(1, results.size());
        assertEquals(1, dispatcher.getDynamicDataHolder().getCountersPrinterDataHolder().printed.get());
        assertEquals(1, dispatcher.getDynamicDataHolder().getCountersPrinterDataHolder().failed.get());
    }

    @Test
    public void nativeReceiptSpreadsTheDiscountWithUmka() {
        // The manufacturer is set and TerminalSystemService registered before init, so the
        // dispatcher picks the native path and its output lands in terminal.printed.
        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService terminal = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        init(new ConfigurationSettings.Builder().umkaEnabled(true));
        // Worked example: with umkaEnabled and a percent discount of 100, 10.00 becomes 9.00 and
        // 20.00 becomes 18.00. The discount prints as 3.00 and the total as 27.00, spread over the
        // lines rather than taken off the total only.
        dispatcher.printFiscalCheck(callback, receipt(TransactionTypeConv.PAYMENT, DiscountType.Percent.ordinal(), 100));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        String printed = String.join("\n", terminal.printed);
        assertTrue(printed, printed.contains("1 x 9.00 = 9.00") && printed.contains("1 x 18.00 = 18.00")
                && printed.contains("DISCOUNT 3.00") && printed.contains("TOTAL 27.00"));
    }

    @Test
    public void nativeTemplateIsAlignedAndStyledInTheSavedFont() {
        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService terminal = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        init(new ConfigurationSettings.Builder());
        // The saved font path must appear in the printed line, so it is saved before printing.
        dispatcher.saveFontName("/system/fonts/Mono.ttf");
        dispatcher.printTemplate(callback, new ExternalTemplateData.Builder().printingTemplate(new PrintingTemplate.Builder()
                .append(new StringCheckObject(new StringSpan.Builder("Thanks").alignment(Align.RIGHT)
                        .textStyle(TextStyle.BOLD_ITALIC).build())).build()).build());
        assertLast(PrintingType.TEMPLATE, ResultType.SUCCESSFUL);
        String line = terminal.printed.get(0);
        // Right alignment puts 20 spaces between the style block ending in "} " and the text. Bold
        // and italic show as "bold=true" and "italic=-0.3".
        assertTrue(line, line.contains("font=/system/fonts/Mono.ttf") && line.contains("bold=true")
                && line.contains("italic=-0.3") && line.endsWith("} " + " ".repeat(20) + "Thanks"));
    }
}
