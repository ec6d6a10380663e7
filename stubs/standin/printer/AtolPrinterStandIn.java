package standin.printer;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/** Stand-in for an ATOL 30F fiscal printer bound to the terminal (found through META-INF/services). */
public class AtolPrinterStandIn extends FiscalPrinterStandIn {
    public AtolPrinterStandIn() {
        super("ATOL 30F 00106700001", PrinterSeries.ATOL_30F, TaxSystem.GENERAL, TaxSystem.SIMPLIFIED_INCOME);
    }
}
