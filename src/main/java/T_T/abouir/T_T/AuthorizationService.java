package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Logs in, lists merchant users and runs the three activation steps against the processing server. */
public class AuthorizationService implements AuthorizationServiceInterface {

    /** Read and written under this object's monitor; set by a successful login. */
    public boolean authorized;

    public final MonitoringCollector monitoringCollector;
    public final SessionExpiringController sessionExpiringController;
    public final CurrencyDataHolder currencyDataHolder;

    public AuthorizationService(MonitoringCollector monitoringCollector,
            SessionExpiringController sessionExpiringController, CurrencyDataHolder currencyDataHolder) {
        this.monitoringCollector = monitoringCollector;
        this.sessionExpiringController = sessionExpiringController;
        this.currencyDataHolder = currencyDataHolder;
    }

    public void sendLoginAndPassword(LoginAndPasswordRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sendLoginAndToken(LoginAndTokenRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sendReaderAuthorizationData(ReaderAuthorizationRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void getMerchantUsers(MerchantUsersRequest request, MerchantUsersCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sendActivationFirstStepData(ActivationData activationData, ActivationFirstStepCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sendActivationCode(ActivationData activationData, ActivationCodeCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void confirmActivation(ActivationData activationData, ConfirmActivationCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        throw new UnsupportedOperationException("issue 5");
    }
}
