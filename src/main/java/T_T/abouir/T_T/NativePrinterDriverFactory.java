package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;

/** Makes the smart POS's own printer driver; elsewhere the disabled driver, as there is no printer of its own. */
public final class NativePrinterDriverFactory {
    private NativePrinterDriverFactory() {
    }

    public static PrinterDriver create(Context context, boolean umkaEnabled) {
        if (!SmartPosUtils.isDevice()) {
            return new DisabledPrinterDriver();
        }
        return new NativePrinterDriver(context, umkaEnabled);
    }
}
