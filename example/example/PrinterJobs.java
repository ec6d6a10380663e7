package example;

import android.app.Application;

import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import T_T.abouir.T_T.LastFiscalCheckData;
import T_T.abouir.T_T.PrinterCallback;
import T_T.abouir.T_T.PrintingResult;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;
import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.CloseDayResultsData;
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
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalCorrectionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalFiscalData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalPayoutData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalReconciliationData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalRepeatData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalTemplateData;
import standin.terminal.TerminalSystemService;

/** The printer jobs of SdkStart: on the ATOL fiscal printer stand-in, then on the smart POS's own printer. */
public final class PrinterJobs {
    private PrinterJobs() {
    }

    private static CurrencyAmount amount(long amount) {
        return new CurrencyAmount.Builder().amount(amount).currencyIsoNumericCode(643).build();
    }

    private static ExternalFiscalData receipt(long discountPerMille) {
        List<GoodsData> goods = new ArrayList<>(Arrays.asList(
                new GoodsData.Builder().setName("tea").setOriginalPrice(1000L).setQuantity(1).build(),
                new GoodsData.Builder().setName("cake").setOriginalPrice(2000L).setQuantity(1).build()));
        return new ExternalFiscalData.Builder().cash(true).productsAndTransactionData(new ProductsAndTransactionData(
                goods, 3000, discountPerMille, DiscountType.Percent.ordinal(), 643, null)).build();
    }

    public static void run(ServiceDispatcher dispatcher, Application application) {
        PrinterCallback print = result -> System.out.println("printer " + result.getPrintingType() + ": "
                + result.getResultType() + (result.getCommandId() == null ? "" : " " + result.getCommandId())
                + (result.getDescription() == null ? "" : " (" + result.getDescription() + ")"));

        System.out.println("printer status (printing off): " + dispatcher.getPrinterStatus().printerState);
        dispatcher.updatePrinterModule(PrinterType.ATOL);
        dispatcher.addPrinter(print, PrinterSeries.ATOL_30F);
        System.out.println("saved printer name: " + dispatcher.isSavedPrinterName());
        dispatcher.saveFontName("DejaVu Sans Mono");
        System.out.println("printer status: " + dispatcher.getPrinterStatus().printerState);
        dispatcher.checkFiscalModule(print);
        dispatcher.printReportX(print);
        dispatcher.sendIntroduction(print::onPrinterResult, new ExternalIntroductionData.Builder().currencyAmount(amount(5000)).build());
        dispatcher.printFiscalCheck(print, receipt(100));
        dispatcher.printLastFiscalCheck(print, new LastFiscalCheckData(false));
        dispatcher.printCorrectionCheck(print, new ExternalCorrectionData.Builder().cash(true).currencyAmount(amount(300))
                .docNumber("1").build());
        dispatcher.printRepeatedCheck(print, new ExternalRepeatData.Builder().docNumber("3").build(), null);
        dispatcher.printSlipCheck(print, new ExternalSlipData.Builder().currencyAmount(amount(2700)).cashierName("Ann")
                .transactionData(new TransactionSlipData.Builder().rrn("123456789012").authCode("A1B2").build()).build());
        dispatcher.printTemplate(print, new ExternalTemplateData.Builder().printingTemplate(new PrintingTemplate.Builder()
                .append(new StringCheckObject(new StringSpan.Builder("Thank you").build()))
                .append(new QRCodeCheckObject(null, 168, "https://localhost/r/1")).build()).build());
        ExternalReconciliationData report = new ExternalReconciliationData.Builder().reconciliationData(new ReconciliationData(
                Collections.singletonList(new ReconciliationOperationData.Builder(2700, "4111******1111", 643, null, "T1", null).build()),
                Collections.singletonList(new CloseDayResultsData.Builder("T1", true).build()))).build();
        dispatcher.printReconciliationShortReport(print, report);
        dispatcher.printReconciliationFullReport(print, report);
        dispatcher.sendPayout(print::onPrinterResult, new ExternalPayoutData.Builder().currencyAmount(amount(1000)).build());
        dispatcher.printReportZ(print);
        dispatcher.printReportZ(null);
        System.out.print("completePrinting, answered as ");
        dispatcher.completePrinting(new PrintingResult(PrintingType.FISCAL_CHECK, true, null), print);
        dispatcher.clearSavedPrinterName();
        System.out.println("saved printer name cleared: " + dispatcher.isSavedPrinterName());

        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService terminal = TerminalSystemService.register(application);
        dispatcher.updatePrinterModule(PrinterType.NATIVE);
        dispatcher.printFiscalCheck(print, receipt(100));
        terminal.printed.forEach(line -> System.out.println("terminal printer: " + line.substring(line.indexOf("} ") + 2)));
    }
}
