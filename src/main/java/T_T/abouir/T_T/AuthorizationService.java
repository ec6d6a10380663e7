package T_T.abouir.T_T;

import com.annimon.stream.function.Consumer;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.SessionDataHolder;

/** Logs in, lists merchant users and runs the three activation steps against the processing server. */
public class AuthorizationService implements AuthorizationServiceInterface {

    /** Read and written under this object's monitor; set by a successful login. */
    public boolean authorized;

    public final MonitoringCollector monitoringCollector;
    public final SessionExpiringController sessionExpiringController;
    public final CurrencyDataHolder currencyDataHolder;
    public final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    public AuthorizationService(MonitoringCollector monitoringCollector,
            SessionExpiringController sessionExpiringController, CurrencyDataHolder currencyDataHolder) {
        this.monitoringCollector = monitoringCollector;
        this.sessionExpiringController = sessionExpiringController;
        this.currencyDataHolder = currencyDataHolder;
    }

    public void sendLoginAndPassword(LoginAndPasswordRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        login(RequestKind.LOGIN_AND_PASSWORD, request, callback::onResult, dynamicDataHolder);
    }

    public void sendLoginAndToken(LoginAndTokenRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        login(RequestKind.LOGIN_AND_TOKEN, request, callback::onResult, dynamicDataHolder);
    }

    public void sendReaderAuthorizationData(ReaderAuthorizationRequest request, LoginCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        login(RequestKind.READER_AUTHORIZATION, request, callback::onResult, dynamicDataHolder);
    }

    /** Asks with the last used session, the one the last login stored. */
    public void getMerchantUsers(MerchantUsersRequest request, MerchantUsersCallback callback) {
        ServiceLocator.getInstance();
        NetworkManager.instance.execute(
                new ProcessingRequest(RequestKind.MERCHANT_USERS, ServiceLocator.sessionStorage.load(), request),
                MerchantUsersResponse.class, new ResponseResultHandler<>(
                        response -> callback.onResult(new MerchantUsersResult(response.toResult(), response.users)),
                        result -> callback.onResult(new MerchantUsersResult(result, null))),
                subscriptionStorage);
    }

    /** On success the activation id the server gives is written into activationData for the next steps. */
    public void sendActivationFirstStepData(ActivationData activationData, ActivationFirstStepCallback callback) {
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.ACTIVATION_FIRST_STEP, null, activationData),
                ActivationResponse.class, new ResponseResultHandler<>(response -> {
                    activationData.activationId = response.activationId;
                    callback.onResult(response.toResult());
                }, callback::onResult), subscriptionStorage);
    }

    public void sendActivationCode(ActivationData activationData, ActivationCodeCallback callback) {
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.ACTIVATION_CODE, null, activationData),
                BaseResponse.class, new ResponseResultHandler<>(response -> callback.onResult(response.toResult()),
                        callback::onResult), subscriptionStorage);
    }

    /** The confirmed activation logs the new user in, as a login does. */
    public void confirmActivation(ActivationData activationData, ConfirmActivationCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        login(RequestKind.CONFIRM_ACTIVATION, activationData, callback::onResult, dynamicDataHolder);
    }

    /**
     * A successful answer fills the holders with the configuration, the session holder with the session
     * and login, stores the user and the session, sets authorized, starts the session's expiry count and
     * tells the monitoring server; then the callback hears of it.
     */
    private void login(RequestKind kind, Object data, Consumer<LoginResult> callback,
            DynamicDataHolder dynamicDataHolder) {
        NetworkManager.instance.execute(new ProcessingRequest(kind, null, data), LoginResponse.class,
                new ResponseResultHandler<>(response -> {
                    response.fill(dynamicDataHolder, currencyDataHolder);
                    SessionDataHolder sessionDataHolder = dynamicDataHolder.getSessionDataHolder();
                    sessionDataHolder.setSession(response.session);
                    sessionDataHolder.setLogin(response.user.getLogin());
                    ServiceLocator.getInstance();
                    ServiceLocator.userDataStorage.save(response.user);
                    ServiceLocator.sessionStorage.save(response.session);
                    synchronized (this) {
                        authorized = true;
                    }
                    sessionExpiringController.start(response.sessionLifetimeSeconds);
                    monitoringCollector.collect(kind, response.user.getLogin());
                    callback.accept(new LoginResult(response.toResult(), response.session, response.user));
                }, result -> callback.accept(new LoginResult(result, null, null))), subscriptionStorage);
    }
}
