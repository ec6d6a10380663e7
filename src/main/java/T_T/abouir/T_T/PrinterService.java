package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Printer service: the current printer driver, which the dispatcher may replace. */
public class PrinterService implements PrinterServiceInterface {
    public PrinterDriver driver;

    private final DynamicDataHolder dynamicDataHolder;

    public PrinterService(PrinterDriver driver, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.driver = driver;
        this.dynamicDataHolder = dynamicDataHolder;
    }

    /**
     * Counts the outcome the caller reports in the printer counters (a: printed, b: not printed) and answers
     * the callback, when there is one, with that outcome.
     */
    public void completePrinting(PrintingResult printingResult, PrinterCallback callback) {
        CountersPrinterDataHolder counters = dynamicDataHolder.getCountersPrinterDataHolder();
        (printingResult.printed ? counters.printed : counters.failed).incrementAndGet();
        if (callback != null) {
            BasePrinterDriver.answer(new PrinterCallbackAdapter(callback), printingResult.printingType,
                    printingResult.printed ? null : printingResult.description, null, null);
        }
    }
}
