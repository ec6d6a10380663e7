package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;

/** Outcome of a print, reported back to the SDK: which job, whether the paper came out, and why not. */
public class PrintingResult {
    public final PrintingType printingType;
    public final boolean printed;
    public final String description;

    public PrintingResult(PrintingType printingType, boolean printed, String description) {
        this.printingType = printingType;
        this.printed = printed;
        this.description = description;
    }
}
