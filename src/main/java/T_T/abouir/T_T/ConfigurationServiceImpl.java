package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Licence, connection check, nonce, allowed activation types and merchant data from the processing server. */
public class ConfigurationServiceImpl implements ConfigurationServiceInterface {

    public final ConfigurationRequesterInterface configurationRequester;
    public final DynamicDataHolder dynamicDataHolder;
    public final SessionExpiringController sessionExpiringController;

    public ConfigurationServiceImpl(ConfigurationRequester configurationRequester, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.configurationRequester = configurationRequester;
        this.dynamicDataHolder = dynamicDataHolder;
        this.sessionExpiringController = sessionExpiringController;
    }

    public void getLicense(LicenseCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void checkConnection(CheckConnectionCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void generateNonce(NonceCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public List<ActivationType> getAllowedActivationTypes() {
        throw new UnsupportedOperationException("issue 5");
    }

    public MerchantData getMerchantData() {
        throw new UnsupportedOperationException("issue 5");
    }
}
