package T_T.abouir.T_T;

import java.util.HashSet;
import java.util.Set;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;

/**
 * A payment instrument the terminal may use, with the kinds of access granted to it.
 */
public class PaymentInstrument {

    public Settings settings = new Settings();

    public Set<PIDataTypeAccess> access = new HashSet<>();

    public static class Settings {

        public boolean needInitializeTerminalKeys;
    }
}
