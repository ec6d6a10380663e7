/*
 * Looks up terminal payment instruments by type, with each method locking the holder. A type is
 * allowed when it has an entry, whatever its access set holds.
 */
package T_T.abouir.T_T;

import java.util.HashMap;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;

/**
 * The payment instruments of the terminal by type; an instrument is allowed when it is present.
 */
public class PaymentInstrumentsDataHolder {

    public Map<PIDataType, PaymentInstrument> paymentInstruments = new HashMap<>();

    public synchronized PaymentInstrument get(PIDataType type) {
        return paymentInstruments.get(type);
    }

    public synchronized boolean isAllowed(PIDataType type) {
        return paymentInstruments.containsKey(type);
    }

    public synchronized boolean hasAccess(PIDataType type, PIDataTypeAccess access) {
        PaymentInstrument instrument = paymentInstruments.get(type);
        // An absent type has no access of any kind.
        return instrument != null && instrument.access.contains(access);
    }
}
