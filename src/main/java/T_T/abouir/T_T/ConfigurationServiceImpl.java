/*
 * Asks the processing server for a licence, a connection check and a nonce, each through the
 * requester's send with no request data. A successful answer becomes the callback's result with
 * its payload; a failure passes the requester's BaseResult, with a null payload where the result
 * type has one. Only checkConnection changes shared state: it replaces the allowed activation
 * types and writes the ONLINE_REGISTRATION access flag. getMerchantData reads the configuration
 * holder under its lock.
 */
package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;

/** Licence, connection check, nonce, allowed activation types and merchant data from the processing server. */
public class ConfigurationServiceImpl implements ConfigurationServiceInterface {
    /** The source, in the access-to-operations holder, of what the connection check allows before login. */
    public static final AccessSource CONNECTION_ACCESS = new AccessSource();

    /**
     * Typed as the interface, which offers only send; subscription storage is reached through the
     * concrete constructor parameter.
     */
    public final ConfigurationRequesterInterface configurationRequester;
    public final DynamicDataHolder dynamicDataHolder;

    /** The activation types the last connection check named; empty until one succeeds. */
    private volatile List<ActivationType> allowedActivationTypes = new ArrayList<>();

    public ConfigurationServiceImpl(ConfigurationRequester configurationRequester, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.configurationRequester = configurationRequester;
        this.dynamicDataHolder = dynamicDataHolder;
        // Uses the concrete parameter, because the field's interface type has no subscription
        // storage.
        configurationRequester.subscriptionStorage.sessionExpiringController = sessionExpiringController;
    }

    public void getLicense(LicenseCallback callback) {
        configurationRequester.send(RequestKind.LICENSE, null, LicenseResponse.class, new ResponseResultHandler<>(
                response -> callback.onResult(new LicenseResult(response.toResult(), response.license)),
                result -> callback.onResult(new LicenseResult(result, null))));
    }

    /** A successful check keeps the allowed activation types and whether online registration is open. */
    public void checkConnection(CheckConnectionCallback callback) {
        // A failed check goes straight to the callback, leaving the earlier activation types and
        // access flag untouched.
        configurationRequester.send(RequestKind.CHECK_CONNECTION, null, CheckConnectionResponse.class,
                new ResponseResultHandler<>(response -> {
                    // Replaced before the callback runs, so the callback already sees the new list
                    // through getAllowedActivationTypes.
                    allowedActivationTypes = response.activationTypes;
                    AccessToOperationsDataHolder access = dynamicDataHolder.getAccessToOperationsDataHolder();
                    synchronized (access) {
                        // The first check creates the CONNECTION_ACCESS map, and later checks
                        // overwrite the same entry. Boolean.TRUE.equals turns a missing flag into
                        // false: a null onlineRegistration stores false.
                        access.accessBySource.computeIfAbsent(CONNECTION_ACCESS, k -> new HashMap<>()).put(
                                OperationType.ONLINE_REGISTRATION, Boolean.TRUE.equals(response.onlineRegistration));
                    }
                    callback.onResult(response.toResult());
                }, callback::onResult));
    }

    public void generateNonce(NonceCallback callback) {
        configurationRequester.send(RequestKind.GENERATE_NONCE, null, NonceResponse.class, new ResponseResultHandler<>(
                response -> callback.onResult(new NonceResult(response.toResult(), response.nonce)),
                result -> callback.onResult(new NonceResult(result, null))));
    }

    public List<ActivationType> getAllowedActivationTypes() {
        // Returns a copy, so a caller cannot change the held list; before any successful check the
        // copy is empty.
        return new ArrayList<>(allowedActivationTypes);
    }

    /** The merchant of the configuration held now; null while none is. */
    public MerchantData getMerchantData() {
        ConfigurationDataHolder configurationDataHolder = dynamicDataHolder.getConfigurationDataHolder();
        // Takes the same lock as ConfigurationDataHolder.clear, following that holder's rule that
        // its readers and writers lock it.
        synchronized (configurationDataHolder) {
            Configuration configuration = configurationDataHolder.configuration;
            return configuration == null ? null : configuration.getMerchantData();
        }
    }
}
