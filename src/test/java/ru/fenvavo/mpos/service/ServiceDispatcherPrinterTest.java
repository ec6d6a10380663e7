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
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.CloseDayResultsData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.ReconciliationOperationData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionSlipData;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.PrintingTemplate;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.QRCodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringSpan;
import ru.fenvavo.mpos.service.result.PrinterResult;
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
    private ProcessingServer server;
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    private final List<PrinterResult<PrinterErrorData, PrinterBaseData>> results = new ArrayList<>();
    private final PrinterCallback callback = results::add;

    @Before
    public void startServer() throws Exception {
        server = DispatcherSetUp.startServer();
    }

    @After
    public void stop() {
        server.close();
    }

    private void init(ConfigurationSettings.Builder settings) {
        DispatcherSetUp.init(dispatcher, server, settings);
    }

    private PrinterResult<PrinterErrorData, PrinterBaseData> last() {
        return results.get(results.size() - 1);
    }

    private void assertLast(PrintingType type, ResultType resultType) {
        assertEquals(type, last().getPrintingType());
        assertEquals(last().getDescription(), resultType, last().getResultType());
    }

    private Object driver() throws Exception {
        Field field = ServiceDispatcher.class.getDeclaredField("printerService");
        field.setAccessible(true);
        return ((PrinterService) field.get(dispatcher)).driver;
    }

    /** The ATOL driver with the bound ATOL stand-in added. */
    private FiscalPrinterStandIn atol() throws Exception {
        init(new ConfigurationSettings.Builder().printerUsed(true));
        dispatcher.addPrinter(callback, PrinterSeries.ATOL_30F);
        return (FiscalPrinterStandIn) ((AtolPrinterDriver) driver()).device();
    }

    private static ExternalFiscalData receipt(boolean refund, int discountType, long discount) {
        List<GoodsData> goods = new ArrayList<>(Arrays.asList(
                new GoodsData.Builder().setName("tea").setOriginalPrice(1000L).setQuantity(1).build(),
                new GoodsData.Builder().setName("cake").setOriginalPrice(2000L).setQuantity(1).build()));
        return new ExternalFiscalData.Builder().cash(true)
                .transactionTypeConv(refund ? TransactionTypeConv.CANCEL : null)
                .productsAndTransactionData(new ProductsAndTransactionData(goods, 3000, discount, discountType, 643, null))
                .build();
    }

    private static CurrencyAmount amount(long amount) {
        return new CurrencyAmount.Builder().amount(amount).currencyIsoNumericCode(643).build();
    }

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
        assertEquals(PrinterState.NOT_CONNECTED, dispatcher.getPrinterStatus().printerState);
        dispatcher.checkFiscalModule(callback);
        assertLast(PrintingType.FISCAL_MODULE, ResultType.WITH_ERROR);

        dispatcher.addPrinter(callback, PrinterSeries.SHTRIH_M_01F);
        assertLast(PrintingType.ADD_PRINTER, ResultType.WITH_ERROR);
        dispatcher.addPrinter(callback, PrinterSeries.ATOL_30F);
        assertLast(PrintingType.ADD_PRINTER, ResultType.SUCCESSFUL);
        assertEquals("ATOL 30F 00106700001", last().getCommandId());
        assertEquals("ATOL 30F 00106700001", dispatcher.isSavedPrinterName());

        assertEquals(PrinterState.READY, dispatcher.getPrinterStatus().printerState);
        FiscalPrinterStandIn device = (FiscalPrinterStandIn) ((AtolPrinterDriver) driver()).device();
        device.hasPaper = false;
        assertEquals(PrinterState.NO_PAPER, dispatcher.getPrinterStatus().printerState);
        device.hasPaper = true;

        dispatcher.checkFiscalModule(callback);
        assertLast(PrintingType.FISCAL_MODULE, ResultType.SUCCESSFUL);
        assertTrue(((FiscalStatusData) last().getData()).isFiscalModuleAvailable());
    }

    @Test
    public void disabledPrintingAndDriverModules() throws Exception {
        init(new ConfigurationSettings.Builder().printerUsed(false));
        assertEquals(PrinterState.DISABLED, dispatcher.getPrinterStatus().printerState);
        dispatcher.printReportX(callback);
        assertLast(PrintingType.REPORT_X, ResultType.WITH_ERROR);
        assertEquals("printing is off", last().getDescription());

        dispatcher.updatePrinterModule(PrinterType.STUB);
        assertTrue(driver() instanceof StubPrinterDriver);
        dispatcher.printReportX(callback);
        assertLast(PrintingType.REPORT_X, ResultType.SUCCESSFUL);
        dispatcher.updatePrinterModule(PrinterType.SHTRIH_M);
        assertTrue(driver() instanceof ShtrihMPrinterDriver);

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
        assertNull(last().getCommandId());

        dispatcher.sendIntroduction(callback::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(1000)).build());
        assertLast(PrintingType.INTRODUCTION, ResultType.SUCCESSFUL);
        assertEquals(String.valueOf(device.documentNumber), last().getCommandId());
        long drawer = device.drawer;
        dispatcher.sendPayout(callback::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(drawer + 1)).build());
        assertLast(PrintingType.PAYOUT, ResultType.WITH_ERROR);
        dispatcher.sendPayout(callback::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(400)).build());
        assertLast(PrintingType.PAYOUT, ResultType.SUCCESSFUL);
        assertEquals(drawer - 400, device.drawer);

        int shift = device.shift;
        dispatcher.printReportZ(callback);
        assertLast(PrintingType.REPORT_Z, ResultType.SUCCESSFUL);
        assertFalse(device.shiftOpen);
        assertEquals(0, device.cashIns);
        dispatcher.printReportZ(callback);
        assertLast(PrintingType.REPORT_Z, ResultType.WITH_ERROR);

        dispatcher.sendIntroduction(callback::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(100)).build());
        assertEquals(shift + 1, device.shift);
        int answers = results.size();
        dispatcher.printReportZ(null);
        assertFalse(device.shiftOpen);
        assertEquals(answers, results.size());
    }

    @Test
    public void fiscalReceipts() throws Exception {
        FiscalPrinterStandIn device = atol();
        long sales = device.sales;
        dispatcher.printFiscalCheck(callback, receipt(false, DiscountType.Currency.ordinal(), 500));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        String number = last().getCommandId();
        assertEquals(sales + 2500, device.sales);
        assertTrue(device.paper.contains("TOTAL 25.00"));

        device.drawer = 0;
        dispatcher.printFiscalCheck(callback, receipt(true, DiscountType.Currency.ordinal(), 0));
        assertEquals("not enough cash in the drawer", last().getDescription());

        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(false));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.SUCCESSFUL);
        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(true));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.WITH_ERROR);

        dispatcher.printCorrectionCheck(callback, new ExternalCorrectionData.Builder().cash(true).currencyAmount(amount(300))
                .docNumber("7").build());
        assertLast(PrintingType.CORRECTION_CHECK, ResultType.SUCCESSFUL);

        PrinterInformationCheck information = new PrinterInformationCheck.Builder().setName("Shop").setInn("7700000000").build();
        dispatcher.printRepeatedCheck(callback, new ExternalRepeatData.Builder().docNumber(number).build(), information);
        assertLast(PrintingType.REPEATED_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.contains("Shop INN 7700000000"));
        dispatcher.printRepeatedCheck(callback, new ExternalRepeatData.Builder().docNumber("99999").build(), null);
        assertLast(PrintingType.REPEATED_CHECK, ResultType.WITH_ERROR);

        device.hasPaper = false;
        dispatcher.printFiscalCheck(callback, receipt(false, DiscountType.Currency.ordinal(), 0));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.WITH_ERROR);
        device.hasPaper = true;
        dispatcher.printLastFiscalCheck(callback, new LastFiscalCheckData(true));
        assertLast(PrintingType.LAST_FISCAL_CHECK, ResultType.SUCCESSFUL);
        assertEquals(String.valueOf(device.documentNumber), last().getCommandId());
    }

    @Test
    public void slipTemplateAndReconciliation() throws Exception {
        FiscalPrinterStandIn device = atol();
        dispatcher.printSlipCheck(callback, new ExternalSlipData.Builder().currencyAmount(amount(1500)).cashierName("Ann")
                .transactionData(new TransactionSlipData.Builder().rrn("123456789012").authCode("A1B2").build())
                .dynamicFields(Collections.singletonList(new ExternalSlipData.DynamicField("order", "42")))
                .shouldReceiptSignedByCashier(true).build());
        assertLast(PrintingType.SLIP_CHECK, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("RRN 123456789012 AUTH A1B2", "order: 42", "SIGNATURE ____________")));

        dispatcher.printTemplate(callback, new ExternalTemplateData.Builder().printingTemplate(new PrintingTemplate.Builder()
                .append(new StringCheckObject(new StringSpan.Builder("Thank you").build()))
                .append(new QRCodeCheckObject(null, 168, "https://localhost/r/1")).build()).build());
        assertLast(PrintingType.TEMPLATE, ResultType.SUCCESSFUL);
        assertTrue(device.paper.containsAll(Arrays.asList("Thank you", "QR https://localhost/r/1")));

        ExternalReconciliationData report = new ExternalReconciliationData.Builder().reconciliationData(new ReconciliationData(
                Arrays.asList(new ReconciliationOperationData.Builder(1000, "4111******1111", 643, null, "T1", null).build(),
                        new ReconciliationOperationData.Builder(2500, "5500******0004", 643, null, "T1", null).build()),
                Collections.singletonList(new CloseDayResultsData.Builder("T1", true).build()))).build();
        dispatcher.printReconciliationShortReport(callback, report);
        assertLast(PrintingType.RECONCILIATION_SHORT, ResultType.SUCCESSFUL);
        assertTrue(device.paper.stream().anyMatch(line -> line.endsWith(": 2 / 35.00")));
        assertFalse(String.join("", device.paper).contains("4111******1111"));
        dispatcher.printReconciliationFullReport(callback, report);
        assertLast(PrintingType.RECONCILIATION_FULL, ResultType.SUCCESSFUL);
        assertTrue(String.join("", device.paper).contains("4111******1111"));
    }

    @Test
    public void completePrintingCountsTheOutcome() {
        init(new ConfigurationSettings.Builder());
        dispatcher.completePrinting(new PrintingResult(PrintingType.FISCAL_CHECK, true, null), callback);
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        dispatcher.completePrinting(new PrintingResult(PrintingType.SLIP_CHECK, false, "paper jam"), null);
        assertEquals(1, results.size());
        assertEquals(1, dispatcher.getDynamicDataHolder().getCountersPrinterDataHolder().a.get());
        assertEquals(1, dispatcher.getDynamicDataHolder().getCountersPrinterDataHolder().b.get());
    }

    @Test
    public void nativeReceiptSpreadsTheDiscountWithUmka() {
        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService terminal = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        init(new ConfigurationSettings.Builder().umkaEnabled(true));
        dispatcher.printFiscalCheck(callback, receipt(false, DiscountType.Percent.ordinal(), 100));
        assertLast(PrintingType.FISCAL_CHECK, ResultType.SUCCESSFUL);
        String printed = String.join("\n", terminal.printed);
        assertTrue(printed, printed.contains("1 x 9.00 = 9.00") && printed.contains("1 x 18.00 = 18.00")
                && printed.contains("DISCOUNT 3.00") && printed.contains("TOTAL 27.00"));
    }
}
