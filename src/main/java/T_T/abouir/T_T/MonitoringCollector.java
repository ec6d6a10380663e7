package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.MonitoringConfiguration;

/** Sends the monitoring request to the configured monitoring server when one is wanted. */
public class MonitoringCollector {

    public final MonitoringConfiguration configuration;

    public MonitoringCollector(MonitoringConfiguration configuration) {
        this.configuration = configuration;
    }
}
