package standin.printer;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;

/** Stand-in for a Shtrih-M-01F fiscal printer bound to the terminal (found through META-INF/services). */
public class ShtrihMPrinterStandIn extends FiscalPrinterStandIn {
    public ShtrihMPrinterStandIn() {
        super("SHTRIH-M-01F 0491000001", PrinterSeries.SHTRIH_M_01F, TaxSystem.SIMPLIFIED_INCOME_MINUS_EXPENSE,
                TaxSystem.PATENT);
    }
}
