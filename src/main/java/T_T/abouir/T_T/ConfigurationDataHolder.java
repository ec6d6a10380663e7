package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;

/**
 * The terminal configuration last loaded; readers and writers lock this holder.
 */
public class ConfigurationDataHolder {

    public Configuration configuration;

    public synchronized void clear() {
        configuration = null;
    }
}
