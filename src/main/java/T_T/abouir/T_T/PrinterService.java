package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Printer service: the current printer driver, which the dispatcher may replace. */
public class PrinterService implements PrinterServiceInterface {
    public PrinterDriver driver;

    private final DynamicDataHolder dynamicDataHolder;

    private final SessionExpiringController sessionExpiringController;

    public PrinterService(PrinterDriver driver, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.driver = driver;
        this.dynamicDataHolder = dynamicDataHolder;
        this.sessionExpiringController = sessionExpiringController;
    }

    public void completePrinting(PrintingResult printingResult, PrinterCallback callback) {
        throw new UnsupportedOperationException("issue 9");
    }
}
