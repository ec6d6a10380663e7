package T_T.abouir.T_T;

import java.util.List;

/** Driver used when printing is off: every job answers so. */
public class DisabledPrinterDriver extends BasePrinterDriver {
    public static final String PRINTING_OFF = "printing is off";

    @Override
    public String printText(List<String> lines) {
        return PRINTING_OFF;
    }

    @Override
    public String unsupported() {
        return PRINTING_OFF;
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        return new PrinterStatus(PrinterStatus.DISABLED);
    }
}
