package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.WorkFlow;
import ru.fenvavo.mpos.service.transactions.data.external.Currency;

/**
 * The terminal configuration the processing server hands out: the configuration with its merchant, the
 * operations allowed, the payment instruments with their access, the workflows and the currencies.
 */
public class TerminalConfigurationResponse extends BaseResponse {
    /** The source, in the access-to-operations holder, of the operations the configuration allows. */
    public static final AccessSource CONFIGURATION_ACCESS = new AccessSource();

    public Configuration configuration;
    public List<OperationType> operations = new ArrayList<>();
    public Map<PIDataType, PaymentInstrument> paymentInstruments = new HashMap<>();
    public List<WorkFlow> workFlows = new ArrayList<>();
    public List<Currency> currencies = new ArrayList<>();

    /** Puts the configuration into the holders, each under its own monitor; the default currency is used. */
    public void fill(DynamicDataHolder dynamicDataHolder, CurrencyDataHolder currencyDataHolder) {
        ConfigurationDataHolder configurationDataHolder = dynamicDataHolder.getConfigurationDataHolder();
        synchronized (configurationDataHolder) {
            configurationDataHolder.configuration = configuration;
        }
        AccessToOperationsDataHolder access = dynamicDataHolder.getAccessToOperationsDataHolder();
        synchronized (access) {
            Map<OperationType, Boolean> allowed =
                    access.accessBySource.computeIfAbsent(CONFIGURATION_ACCESS, k -> new HashMap<>());
            allowed.clear();
            operations.forEach(operation -> allowed.put(operation, true));
        }
        PaymentInstrumentsDataHolder instruments = dynamicDataHolder.getPaymentInstrumentsDataHolder();
        synchronized (instruments) {
            instruments.paymentInstruments.clear();
            instruments.paymentInstruments.putAll(paymentInstruments);
        }
        WorkFlowDataHolder workFlowDataHolder = dynamicDataHolder.getWorkFlowDataHolder();
        synchronized (workFlowDataHolder) {
            workFlowDataHolder.workFlows = workFlows;
        }
        synchronized (currencyDataHolder) {
            currencyDataHolder.currencies = currencies;
            currencyDataHolder.currency = currencies.stream().filter(Currency::isDefaultCurrency).findFirst()
                    .orElse(null);
        }
    }
}
