/*
 * Meets the BasePrinterDriver contract without hardware. Each print job becomes one fixed text
 * line handed to the base class's print helper. Status, printer selection and the fiscal check
 * answer fixed values through its answer helper.
 */
package T_T.abouir.T_T;

import java.util.Collections;
import java.util.List;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.data.FiscalStatusData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;

/**
 * Driver of the stub printer, for work without a printer: every document goes to the log, every job succeeds,
 * and there is no fiscal module.
 */
public class StubPrinterDriver extends BasePrinterDriver {
    @Override
    public String printText(List<String> lines) {
        Logger.i("stub printer:\n" + String.join("\n", lines));
        // The lines reach only the log; null is the returned value.
        return null;
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        // A fresh READY status comes back on every call, whatever ran before.
        return new PrinterStatus(PrinterStatus.READY);
    }

    @Override
    public void addPrinter(PrinterCallbackAdapter callback, PrinterSeries printerSeries) {
        // The selected name is "stub " plus the series text, so a series printing as ABC gives
        // "stub ABC"; the answer then reports whether a name is saved.
        setSelectedPrinter("stub " + printerSeries);
        answer(callback, PrintingType.ADD_PRINTER, null, null, isSavedPrinterName());
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        // The fiscal status is a fixed READY, false and an empty list, built anew on each call.
        answer(callback, PrintingType.FISCAL_MODULE, null,
                new FiscalStatusData("READY", false, Collections.emptyList()), null);
    }

    @Override
    public void printReportX(PrinterCallbackAdapter callback) {
        print(callback, PrintingType.REPORT_X, Collections.singletonList("REPORT X"));
    }

    @Override
    public void printReportZ(PrinterCallbackAdapter callback) {
        print(callback, PrintingType.REPORT_Z, Collections.singletonList("REPORT Z"));
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        print(callback, PrintingType.LAST_FISCAL_CHECK, Collections.singletonList("LAST RECEIPT"));
    }

    @Override
    public void sendIntroduction(PrinterCallbackAdapter callback, IntroductionData data) {
        // The amount is read from the data's currency amount and formatted by the base class's
        // money helper; payouts work the same way.
        print(callback, PrintingType.INTRODUCTION,
                Collections.singletonList("CASH IN " + money(data.getCurrencyAmount().getAmount())));
    }

    @Override
    public void sendPayout(PrinterCallbackAdapter callback, PayoutData data) {
        print(callback, PrintingType.PAYOUT,
                Collections.singletonList("CASH OUT " + money(data.getCurrencyAmount().getAmount())));
    }
}
