package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Sends the configuration requests (key exchange among them) and keeps their subscriptions. */
public class ConfigurationRequester implements ConfigurationRequesterInterface {

    public final DynamicDataHolder dynamicDataHolder;
    public final SecureStorage secureStorage;
    public final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    public ConfigurationRequester(DynamicDataHolder dynamicDataHolder, SecureStorage secureStorage) {
        this.dynamicDataHolder = dynamicDataHolder;
        this.secureStorage = secureStorage;
    }

    public SubscriptionStorage getSubscriptionStorage() {
        return subscriptionStorage;
    }

    public void exchangeKeys(ExchangeKeysHandler handler) {
        throw new UnsupportedOperationException("issue 5");
    }
}
