package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;

/** Driver of a Shtrih-M fiscal printer bound to the terminal. */
public class ShtrihMPrinterDriver extends FiscalPrinterDriver {
    public ShtrihMPrinterDriver(Context context) {
        super(context, PrinterType.SHTRIH_M);
    }
}
