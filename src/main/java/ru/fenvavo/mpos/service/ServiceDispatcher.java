/*
 * Acts as the single entry point of the payment service. init builds the process-wide singletons,
 * the network manager and one instance of each service, and most public methods afterwards forward
 * to those services, usually by casting an interface-typed field back to its concrete class and
 * reaching into its fields. The services share one DynamicDataHolder, one CurrencyDataHolder and
 * one SessionExpiringController created here, and isAuthorized gates most configuration getters.
 * The pin pad methods, setGoBonusAmount, requestReversal and completeTransaction act on the
 * paymentRequester and transactionRequest held in the TransactionRequester's
 * PaymentProcessingModel; getCardData replaces them and completeTransaction clears them. Apart
 * from setConfigurationService, every method reads fields that init assigns, while
 * startSelfServices and startSafetyNetServices start the background checks and shutdown stops
 * their executors.
 */
package ru.fenvavo.mpos.service;

import T_T.abouir.T_T.AbstractTransactionRequester;
import T_T.abouir.T_T.ActivationCallback;
import T_T.abouir.T_T.ActivationCodeCallback;
import T_T.abouir.T_T.ActivationData;
import T_T.abouir.T_T.ActivationFirstStepCallback;
import T_T.abouir.T_T.ActivationType;
import T_T.abouir.T_T.ApiGlobalErrorHandler;
import T_T.abouir.T_T.AppContextHolder;
import T_T.abouir.T_T.AppSignatureHelper;
import T_T.abouir.T_T.AtolPrinterDriver;
import T_T.abouir.T_T.AuthorizationCallback;
import T_T.abouir.T_T.AuthorizationService;
import T_T.abouir.T_T.AuthorizationServiceInterface;
import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.CardDataCallback;
import T_T.abouir.T_T.CardDataRequester;
import T_T.abouir.T_T.CardDataResultHandler;
import T_T.abouir.T_T.CardDataRights;
import T_T.abouir.T_T.CardReaderCommands;
import T_T.abouir.T_T.CardReaderCommandsInterface;
import T_T.abouir.T_T.CardReaderConfigurationServiceInterface;
import T_T.abouir.T_T.CardReaderConnector;
import T_T.abouir.T_T.CardReaderInfo;
import T_T.abouir.T_T.CardReaderInformationCallback;
import T_T.abouir.T_T.CardReaderInformationHandler;
import T_T.abouir.T_T.CardReaderOperationCallback;
import T_T.abouir.T_T.CardReaderOperationResultHandler;
import T_T.abouir.T_T.CardReaderProfile;
import T_T.abouir.T_T.CardReaderService;
import T_T.abouir.T_T.CardReaderToUseData;
import T_T.abouir.T_T.CardReaderToUseHandler;
import T_T.abouir.T_T.CardReaderType;
import T_T.abouir.T_T.CardReaderTypesCallback;
import T_T.abouir.T_T.CardReaderTypesResult;
import T_T.abouir.T_T.CardTransactionRequester;
import T_T.abouir.T_T.CharShiftDecoder;
import T_T.abouir.T_T.CheckConnectionCallback;
import T_T.abouir.T_T.CloseDayCallback;
import T_T.abouir.T_T.CompleteCardReaderOperationTask;
import T_T.abouir.T_T.CompositePrinterDriver;
import T_T.abouir.T_T.ConfigurationDataHolder;
import T_T.abouir.T_T.ConfigurationHolder;
import T_T.abouir.T_T.ConfigurationRequester;
import T_T.abouir.T_T.ConfigurationRequesterInterface;
import T_T.abouir.T_T.ConfigurationServiceImpl;
import T_T.abouir.T_T.ConfigurationServiceInterface;
import T_T.abouir.T_T.ConfirmActivationCallback;
import T_T.abouir.T_T.CorrectionCheckData;
import T_T.abouir.T_T.CurrencyDataHolder;
import T_T.abouir.T_T.CurrencyModule;
import T_T.abouir.T_T.DeviceDataStorage;
import T_T.abouir.T_T.DeviceEnvironment;
import T_T.abouir.T_T.DisabledPrinterDriver;
import T_T.abouir.T_T.DispatcherConnectionListener;
import T_T.abouir.T_T.EmptyResult;
import T_T.abouir.T_T.ExchangeKeysCallback;
import T_T.abouir.T_T.ExchangeKeysHandler;
import T_T.abouir.T_T.ExchangeType;
import T_T.abouir.T_T.FindOrderParameterHolder;
import T_T.abouir.T_T.FiscalCheckData;
import T_T.abouir.T_T.GoBonusAmountCallback;
import T_T.abouir.T_T.GoBonusAmountSetCallback;
import T_T.abouir.T_T.GoBonusAmountSetResult;
import T_T.abouir.T_T.GoBonusOrder;
import T_T.abouir.T_T.HardwareController;
import T_T.abouir.T_T.HardwareService;
import T_T.abouir.T_T.HardwareServiceInterface;
import T_T.abouir.T_T.HttpClientSettings;
import T_T.abouir.T_T.IndexedDecoder;
import T_T.abouir.T_T.InitializeTerminalKeysCallback;
import T_T.abouir.T_T.IntroductionCallback;
import T_T.abouir.T_T.IntroductionData;
import T_T.abouir.T_T.KeyedDecoder;
import T_T.abouir.T_T.LanguageData;
import T_T.abouir.T_T.LanguageHolder;
import T_T.abouir.T_T.LastFiscalCheckData;
import T_T.abouir.T_T.LicenseCallback;
import T_T.abouir.T_T.LoadTerminalKeysCallback;
import T_T.abouir.T_T.LoadTerminalKeysHandler;
import T_T.abouir.T_T.LoadTerminalKeysListener;
import T_T.abouir.T_T.LoadingStateHolder;
import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.LoggingModule;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.LoginAndTokenRequest;
import T_T.abouir.T_T.LoginCallback;
import T_T.abouir.T_T.LogsService;
import T_T.abouir.T_T.LogsServiceInterface;
import T_T.abouir.T_T.LogsSettings;
import T_T.abouir.T_T.MerchantData;
import T_T.abouir.T_T.MerchantUsersCallback;
import T_T.abouir.T_T.MerchantUsersRequest;
import T_T.abouir.T_T.MessageBus;
import T_T.abouir.T_T.MonitoringCollector;
import T_T.abouir.T_T.NativePrinterDriverFactory;
import T_T.abouir.T_T.NetworkManager;
import T_T.abouir.T_T.NetworkManagerConfig;
import T_T.abouir.T_T.NonceCallback;
import T_T.abouir.T_T.OperationParametersCallback;
import T_T.abouir.T_T.OperationParametersRequest;
import T_T.abouir.T_T.OperationResult;
import T_T.abouir.T_T.OrderCallback;
import T_T.abouir.T_T.PaymentFirstStepCallback;
import T_T.abouir.T_T.PaymentFirstStepResult;
import T_T.abouir.T_T.PaymentInstrument;
import T_T.abouir.T_T.PaymentInstrumentsDataHolder;
import T_T.abouir.T_T.PaymentProcessingModel;
import T_T.abouir.T_T.PaymentRequester;
import T_T.abouir.T_T.PayoutCallback;
import T_T.abouir.T_T.PayoutData;
import T_T.abouir.T_T.PinPadController;
import T_T.abouir.T_T.PreferencesModule;
import T_T.abouir.T_T.PrinterCallback;
import T_T.abouir.T_T.PrinterCallbackAdapter;
import T_T.abouir.T_T.PrinterDriver;
import T_T.abouir.T_T.PrinterService;
import T_T.abouir.T_T.PrinterServiceInterface;
import T_T.abouir.T_T.PrinterStatus;
import T_T.abouir.T_T.PrinterStatusMapperProvider;
import T_T.abouir.T_T.PrinterStatusResult;
import T_T.abouir.T_T.PrintingModule;
import T_T.abouir.T_T.PrintingResult;
import T_T.abouir.T_T.ReaderAuthorizationRequest;
import T_T.abouir.T_T.ReconciliationReportData;
import T_T.abouir.T_T.ReconnectListener;
import T_T.abouir.T_T.ReconnectResultHandler;
import T_T.abouir.T_T.RepeatedCheckData;
import T_T.abouir.T_T.RequestKind;
import T_T.abouir.T_T.ResendReceiptCallback;
import T_T.abouir.T_T.ResendReceiptRequest;
import T_T.abouir.T_T.ResponseCategory;
import T_T.abouir.T_T.ResponseField;
import T_T.abouir.T_T.ResponseKind;
import T_T.abouir.T_T.ResponseMode;
import T_T.abouir.T_T.ResponseState;
import T_T.abouir.T_T.RevertCallback;
import T_T.abouir.T_T.RrnParameterHolder;
import T_T.abouir.T_T.SafetyNetController;
import T_T.abouir.T_T.SafetyNetControllerFactory;
import T_T.abouir.T_T.ScanBarCodeCallback;
import T_T.abouir.T_T.ScanBarCodeHandler;
import T_T.abouir.T_T.SecurityConstraintsChecksController;
import T_T.abouir.T_T.SecurityEnvironment;
import T_T.abouir.T_T.SecurityInfoHandler;
import T_T.abouir.T_T.SecurityInfoListener;
import T_T.abouir.T_T.SecurityInfoRequest;
import T_T.abouir.T_T.SecurityInfoResponse;
import T_T.abouir.T_T.SecurityInfoResponseHandler;
import T_T.abouir.T_T.SecurityViolationAction;
import T_T.abouir.T_T.SecureStorageFactory;
import T_T.abouir.T_T.SelectedCardReaderData;
import T_T.abouir.T_T.SendLogsCallback;
import T_T.abouir.T_T.SendLogsRequest;
import T_T.abouir.T_T.SendTransactionsListCallback;
import T_T.abouir.T_T.ServerTimeHolder;
import T_T.abouir.T_T.ServiceLocator;
import T_T.abouir.T_T.SessionExpireListener;
import T_T.abouir.T_T.SessionExpiringController;
import T_T.abouir.T_T.SessionStorage;
import T_T.abouir.T_T.SetStepParamsCallback;
import T_T.abouir.T_T.SettingsStore;
import T_T.abouir.T_T.ShtrihMPrinterDriver;
import T_T.abouir.T_T.SlipCheckData;
import T_T.abouir.T_T.SmartposController;
import T_T.abouir.T_T.SmartposOperation;
import T_T.abouir.T_T.SmartposOperationsResult;
import T_T.abouir.T_T.SmartposService;
import T_T.abouir.T_T.SmartposServiceImpl;
import T_T.abouir.T_T.StepParameters;
import T_T.abouir.T_T.StepParamsCallback;
import T_T.abouir.T_T.StepParamsRequest;
import T_T.abouir.T_T.StringDecoder;
import T_T.abouir.T_T.StubPrinterDriver;
import T_T.abouir.T_T.SubscriptionStorage;
import T_T.abouir.T_T.TemplateData;
import T_T.abouir.T_T.TerminalConfigurationCallback;
import T_T.abouir.T_T.TerminalConfigurationRequest;
import T_T.abouir.T_T.TerminalDataStorage;
import T_T.abouir.T_T.TerminalKey;
import T_T.abouir.T_T.TerminalKeyType;
import T_T.abouir.T_T.TerminalKeysManager;
import T_T.abouir.T_T.TerminalModule;
import T_T.abouir.T_T.TextDecoder;
import T_T.abouir.T_T.TransactionCallback;
import T_T.abouir.T_T.TransactionDetailsCallback;
import T_T.abouir.T_T.TransactionFacade;
import T_T.abouir.T_T.TransactionRequest;
import T_T.abouir.T_T.TransactionRequester;
import T_T.abouir.T_T.TransactionRequesterInterface;
import T_T.abouir.T_T.TransactionServiceInterface;
import T_T.abouir.T_T.TransactionUserData;
import T_T.abouir.T_T.TransactionsListCallback;
import T_T.abouir.T_T.TransactionsListData;
import T_T.abouir.T_T.TransactionsListFilter;
import T_T.abouir.T_T.UnauthorizedSecurityInfoHandler;
import T_T.abouir.T_T.UnauthorizedSecurityInfoListener;
import T_T.abouir.T_T.UnauthorizedSecurityInfoRequest;
import T_T.abouir.T_T.UnauthorizedSecurityInfoResponse;
import T_T.abouir.T_T.UnauthorizedSecurityInfoResponseHandler;
import T_T.abouir.T_T.UserDataStorage;
import T_T.abouir.T_T.WebSocketAvailabilityChecker;
import T_T.abouir.T_T.WebSocketController;
import T_T.abouir.T_T.WorkFlowController;
import T_T.abouir.T_T.WorkFlowDataHolder;
import T_T.abouir.T_T.WorkFlowRequester;
import T_T.abouir.T_T.WorkFlowServiceInterface;
import T_T.abouir.T_T.XReportCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import io.paperdb.Paper;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.LogsConfiguration;
import ru.fenvavo.mpos.service.commons.data.NetworkConfiguration;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecksConfiguration;
import ru.fenvavo.mpos.service.commons.secure.GuardedValue;
import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.AdditionalTransactionData;
import ru.fenvavo.mpos.service.data.dynamic.objects.AmountInputType;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.DeviceType;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import ru.fenvavo.mpos.service.data.dynamic.objects.ReceiptPrintingMode;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.data.dynamic.objects.WorkFlow;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.network.DeviceIdHolder;
import ru.fenvavo.mpos.service.network.json.JsonTypeAdapters;
import ru.fenvavo.mpos.service.network.request.collectors.data.TransactionMoneyType;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.CardTransType;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;

/**
 * Each service field below is declared by interface but is cast back to one concrete class at
 * every use: ConfigurationServiceImpl, TransactionFacade, CardReaderService, PrinterService,
 * HardwareService, AuthorizationService, LogsService, WorkFlowController or SmartposServiceImpl.
 * An object of another class placed in a field makes the methods that cast it throw
 * ClassCastException.
 */
public class ServiceDispatcher {

    /**
     * The public sendSecurityConstraintsBrokenInfo sets this with compareAndSet, and only its
     * completion lambda clears it, either when the report's result arrives or when sending throws.
     * While it is true, further violation reports are dropped and their action does not run.
     */
    private final AtomicBoolean violationHandlingFlag = new AtomicBoolean();

    /**
     * Kept by init so that updatePrinterModule can read the Umka flag again when it rebuilds the
     * printer drivers.
     */
    private ConfigurationSettings configurationSettings;
    /**
     * Stored by init and reused by updatePrinterModule to construct drivers. The suppliers handed
     * to AppContextHolder, LoadingStateHolder and LogsService capture init's context parameter,
     * not this field.
     */
    private Context context;

    /**
     * Can be replaced through setConfigurationService. The security report, the terminal key
     * checks, the configuration getters, exchangeKeys and checkConnection all reach the
     * ConfigurationRequester through this field.
     */
    private ConfigurationServiceInterface configurationService;
    private TransactionServiceInterface transactionService;
    private AuthorizationServiceInterface authorizationService;
    private LogsServiceInterface logsService;
    private CardReaderConfigurationServiceInterface cardReaderConfigurationService;
    private PrinterServiceInterface printerService;
    private SmartposService smartposService;
    private HardwareServiceInterface hardwareService;
    private WorkFlowServiceInterface workFlowService;

    /**
     * Held only so that shutdown can stop its executor; the services receive the same object in
     * init.
     */
    private SessionExpiringController sessionExpiringController;
    /**
     * Built in init but not started there. startSelfServices starts it, and shutdown shuts down
     * its executor.
     */
    private SecurityConstraintsChecksController securityConstraintsChecksController;
    /**
     * Chosen by SafetyNetControllerFactory from the SafetyNet check configuration.
     * startSafetyNetServices starts it, and shutdown closes it.
     */
    private SafetyNetController safetyNetController;

    /**
     * One instance, created with the dispatcher. It is passed to the work flow, configuration,
     * transaction, card reader and printer services, and to the login, reader authorization,
     * activation confirmation and setStepParams calls. getPaymentWorkFlow reads it directly, while
     * the other configuration getters go through the ConfigurationRequester's own
     * dynamicDataHolder field.
     */
    private final DynamicDataHolder dynamicDataHolder = new DynamicDataHolder();
    /**
     * Shared by AuthorizationService and TransactionFacade, and returned unchanged by
     * getCurrencyDataHolder.
     */
    private final CurrencyDataHolder currencyDataHolder = new CurrencyDataHolder();

    /**
     * Copies five flags into the ConfigurationHolder singleton: the internet check from the
     * network section, the final request and lazy terminal configuration from the terminal
     * section, and terminal key caching and the legacy QR type from the top level. Each call
     * overwrites the previous values, and init calls it before the network manager and services
     * are built.
     */
    private void fillConfigurationHolder(ConfigurationSettings configurationSettings) {
        TerminalConfiguration terminalConfiguration = configurationSettings.getTerminalConfiguration();
        NetworkConfiguration networkConfiguration = configurationSettings.getNetworkConfiguration();
        ConfigurationHolder configurationHolder = ConfigurationHolder.getInstance();

        configurationHolder.needCheckInternet = networkConfiguration.isNeedCheckInternet();
        configurationHolder.needFinalRequest = terminalConfiguration.isNeedFinalRequest();
        configurationHolder.lazyTerminalConfiguration = terminalConfiguration.isLazyTerminalConfiguration();
        configurationHolder.forbidCachingTerminalKeys = configurationSettings.isForbidCachingTerminalKeys();
        configurationHolder.useLegacyDynamicQrType = configurationSettings.isUseLegacyDynamicQrType();
    }

    /**
     * Builds Gson serializer and deserializer maps keyed by class, taking each adapter from one
     * JsonTypeAdapters instance, and wraps them with the HTTP settings into a
     * NetworkManagerConfig. Only the first call creates NetworkManager.instance. On later init
     * calls the config is built and then dropped, so the URL, timeout and adapters from the first
     * init stay in force until setNewServerUrl changes the base URL.
     */
    private void initNetworkManager(
            NetworkConfiguration networkConfiguration, WebSocketController webSocketController,
            ApiGlobalErrorHandler apiGlobalErrorHandler) {
        JsonTypeAdapters adapterFactory = new JsonTypeAdapters();

        // Seven types are written through custom serializers. ExchangeType, TerminalKeyType and
        // CardReaderType also appear in the deserializer list, so these three get adapters in both
        // directions.
        Class[] serializedTypes = new Class[7];
        serializedTypes[0] = TransactionMoneyType.class;
        serializedTypes[1] = ExchangeType.class;
        serializedTypes[2] = CardTransType.class;
        serializedTypes[3] = OperationType.class;
        serializedTypes[4] = CardReaderType.class;
        serializedTypes[5] = TerminalKeyType.class;
        serializedTypes[6] = RequestKind.class;
        Stream serializerRegistry = Stream.of(serializedTypes);
        Function<Class, Class> serializerKeyMapper = type -> type;
        Function<Class, JsonSerializer> serializerMapper = adapterFactory::getSerializer;
        // Each class becomes its own key, and its value is adapterFactory.getSerializer(type), so
        // the seven distinct classes give a seven-entry map.
        Collector serializerCollector = Collectors.toMap(serializerKeyMapper, serializerMapper);
        Map jsonSerializers = (Map) serializerRegistry.collect(serializerCollector);

        // Eleven types, Boolean among them, are mapped to adapters from getDeserializer in the
        // same way as the serializers.
        Class[] deserializedTypes = new Class[11];
        deserializedTypes[0] = CardReaderType.class;
        deserializedTypes[1] = Boolean.class;
        deserializedTypes[2] = ResponseField.class;
        deserializedTypes[3] = ResponseState.class;
        deserializedTypes[4] = ResponseKind.class;
        deserializedTypes[5] = ResponseMode.class;
        deserializedTypes[6] = ReceiptPrintingMode.class;
        deserializedTypes[7] = AmountInputType.class;
        deserializedTypes[8] = TerminalKeyType.class;
        deserializedTypes[9] = ResponseCategory.class;
        deserializedTypes[10] = ExchangeType.class;
        Stream deserializerRegistry = Stream.of(deserializedTypes);
        Function<Class, Class> deserializerKeyMapper = type -> type;
        Function<Class, JsonDeserializer> deserializerMapper = adapterFactory::getDeserializer;
        Collector deserializerCollector = Collectors.toMap(deserializerKeyMapper, deserializerMapper);
        Map jsonDeserializers = (Map) deserializerRegistry.collect(deserializerCollector);

        // The server URL, connection timeout, repeat mode and cipher mode come from the network
        // configuration. The false and 5 arguments are fixed and do not change with the
        // configuration.
        HttpClientSettings httpClientSettings = new HttpClientSettings(
                networkConfiguration.getServerUrl(), false, networkConfiguration.getConnectionTimeout(), 5,
                networkConfiguration.getRepeatMode(), networkConfiguration.isCipherMode());
        NetworkManagerConfig networkManagerConfig = new NetworkManagerConfig(
                httpClientSettings, webSocketController, jsonSerializers, jsonDeserializers,
                networkConfiguration.getSslConfiguration(), apiGlobalErrorHandler);

        // The null check and the creation run under the class lock, so concurrent init calls
        // cannot both install a NetworkManager. An existing instance is left untouched.
        synchronized (NetworkManager.class) {
            if (NetworkManager.instance == null) {
                NetworkManager.instance = new NetworkManager(networkManagerConfig);
            }
        }
    }

    /**
     * Reports a broken security constraint to the server and hands the server's result to
     * resultAction. With an authorized session it sends a SecurityInfoRequest carrying the session
     * login. Without one, it runs checkConnection when the network state asks for a connection
     * check first; otherwise it sends an UnauthorizedSecurityInfoRequest. In the checkConnection
     * branch, the connection result is what reaches resultAction, and this method sends no
     * security request.
     */
    private void sendSecurityConstraintsBrokenInfo(final Consumer<BaseResult> resultAction) {
        if (isAuthorized()) {
            // The method reference adapts the Consumer to the listener type that
            // SecurityInfoHandler expects, so the handler's result goes straight to resultAction.
            SecurityInfoListener finalCallback = resultAction::accept;

            // Reaching the requester through these casts only works when the configuration service
            // is a ConfigurationServiceImpl holding a ConfigurationRequester.
            ConfigurationRequesterInterface configurationRequester =
                    ((ConfigurationServiceImpl) configurationService).configurationRequester;
            SecurityInfoHandler resultHandler = new SecurityInfoHandler(finalCallback);

            ConfigurationRequester requester = (ConfigurationRequester) configurationRequester;
            // The subscription storage is taken from the same requester as the login, and execute
            // receives it together with the response class and the handler.
            SubscriptionStorage subscriptionStorage = requester.getSubscriptionStorage();

            // The login comes from the session data of the requester's dynamicDataHolder; the
            // unauthorized branch below sends no login.
            String login = requester.dynamicDataHolder.getSessionDataHolder().getLogin();
            SecurityInfoRequest request = new SecurityInfoRequest(login);

            NetworkManager.instance.execute(request, SecurityInfoResponse.class,
                    new SecurityInfoResponseHandler(resultHandler), subscriptionStorage);
        } else {
            // The value returned by getInstance is discarded; the next line reads the static
            // networkState field.
            ServiceLocator.getInstance();

            if (ServiceLocator.networkState.checkConnectionFirst) {
                // A CheckConnectionCallback is built from resultAction, so the result of the
                // connection check is passed on as the BaseResult.
                checkConnection(resultAction::accept);
            } else {
                // Same adaptation as in the authorized branch, but to the unauthorized listener
                // type, and the request built below carries no data.
                UnauthorizedSecurityInfoListener finalCallback = resultAction::accept;

                ConfigurationRequesterInterface configurationRequester =
                        ((ConfigurationServiceImpl) configurationService).configurationRequester;
                UnauthorizedSecurityInfoHandler resultHandler = new UnauthorizedSecurityInfoHandler(finalCallback);

                SubscriptionStorage subscriptionStorage =
                        ((ConfigurationRequester) configurationRequester).getSubscriptionStorage();

                UnauthorizedSecurityInfoRequest request = new UnauthorizedSecurityInfoRequest();

                NetworkManager.instance.execute(request, UnauthorizedSecurityInfoResponse.class,
                        new UnauthorizedSecurityInfoResponseHandler(resultHandler), subscriptionStorage);
            }
        }
    }

    /**
     * Wires the whole service in a fixed order: the process-wide singletons and storages, library
     * and module initialisation, the configuration flags, the WebSocket controller and network
     * manager, the security controllers, the shared session expiry controller, the nine services
     * and finally the log settings. Nothing in the background is started here; startSelfServices
     * and startSafetyNetServices do that. Apart from NetworkManager, a repeated call assigns new
     * instances to every singleton and field that this method sets directly.
     */
    public void init(Context context, String language, SessionExpireListener sessionExpireListener,
              Runnable securityConstraintBrokenAction, String appServerUrl, ConfigurationSettings configurationSettings,
              MessageBus messageBus, SharedPreferences sharedPreferences, LoggersLevel enabledLoggersLevel,
              ApiGlobalErrorHandler apiGlobalErrorHandler, boolean needReadHarEntries,
              AppSignatureHelper appSignatureHelper) {
        this.context = context;
        this.configurationSettings = configurationSettings;

        Logger.i(KeyedDecoder.decode("kgyc", 3));

        DeviceType deviceType = configurationSettings.getTerminalConfiguration().getDeviceType();
        // The ServiceLocator class lock is held while LanguageHolder, DeviceEnvironment,
        // UserDataStorage and SessionStorage are replaced, each also under its own class lock.
        // ServiceLocator.instance is created last, after all four and SecurityEnvironment are set
        // up. These assignments are unconditional, so a second init discards the previous
        // instances.
        synchronized (ServiceLocator.class) {
            synchronized (LanguageHolder.class) {
                LanguageHolder.instance = new LanguageHolder(language);
            }
            synchronized (DeviceEnvironment.class) {
                DeviceEnvironment.instance = new DeviceEnvironment(context, appServerUrl, deviceType);
            }
            synchronized (UserDataStorage.class) {
                UserDataStorage.instance = new UserDataStorage(sharedPreferences);
            }
            synchronized (SessionStorage.class) {
                SessionStorage.instance = new SessionStorage(sharedPreferences);
            }

            SecurityEnvironment.init();

            ServiceLocator.instance = new ServiceLocator();
        }

        PreferencesModule.init(sharedPreferences);
        // Paper.init prepares the PaperDB storage with the application context before the modules
        // below are initialised.
        Paper.init(context);

        // isTerminalKeysInitialized later reads its boolean flag from this store.
        SettingsStore.init(messageBus, enabledLoggersLevel, new WebSocketAvailabilityChecker(), needReadHarEntries);

        PrintingModule.init();
        LoggingModule.init();
        CurrencyModule.init();
        TerminalModule.init();

        // The lambdas capture init's context parameter, so these holders see the context passed to
        // this call.
        AppContextHolder.init(() -> context);
        ServerTimeHolder.init();
        LoadingStateHolder.init(() -> context, sharedPreferences);
        // Set after LoadingStateHolder.init, so the configured loading flag overrides whatever
        // value init left there.
        LoadingStateHolder.getInstance().loadingConfiguration = configurationSettings.isLoadingConfiguration();
        DeviceIdHolder.init(sharedPreferences);
        // Unlike the storages created under the ServiceLocator lock above, these two are assigned
        // without a lock, and each init call replaces them.
        DeviceDataStorage.instance = new DeviceDataStorage(sharedPreferences);
        TerminalDataStorage.instance = new TerminalDataStorage(sharedPreferences);
        fillConfigurationHolder(configurationSettings);

        NetworkConfiguration networkConfiguration = configurationSettings.getNetworkConfiguration();
        // The WebSocket controller uses the same server URL, timeout and SSL configuration as the
        // HTTP client, plus the useWebsockets switch.
        WebSocketController webSocketController = new WebSocketController(
                configurationSettings.isUseWebsockets(), networkConfiguration.getSslConfiguration(),
                networkConfiguration.getConnectionTimeout(), networkConfiguration.getServerUrl());
        // The listener is attached before the controller is handed to the network manager, and it
        // receives this dispatcher as well as the controller.
        webSocketController.connectionListener = new DispatcherConnectionListener(this, webSocketController);

        // On a second init this builds a new configuration but keeps the first NetworkManager,
        // which still holds the first WebSocketController.
        initNetworkManager(networkConfiguration, webSocketController, apiGlobalErrorHandler);

        SecurityConfiguration securityConfiguration = configurationSettings.getSecurityConfiguration();
        // The argument is a Runnable, so this call resolves to the public overload. Violations
        // raised by the checks controller therefore pass through violationHandlingFlag, and
        // securityConstraintBrokenAction runs once the server answers or sending fails.
        SecurityViolationAction securityConstraintsBrokenAction =
                () -> sendSecurityConstraintsBrokenInfo(securityConstraintBrokenAction);
        SecurityConstraintChecksConfiguration securityConstraintChecksConfiguration =
                securityConfiguration.getSecurityConstraintChecksConfiguration();

        // Here the controller only receives the violation action, its configuration and the
        // context; startSelfServices starts it.
        securityConstraintsChecksController = new SecurityConstraintsChecksController(
                securityConstraintsBrokenAction,
                securityConstraintChecksConfiguration,
                context);

        // The factory receives the app signature helper and builds the controller from the
        // SafetyNet section of the security configuration.
        SafetyNetControllerFactory safetyNetControllerFactory =
                new SafetyNetControllerFactory(context, appSignatureHelper);
        safetyNetController = safetyNetControllerFactory.create(securityConfiguration.getSafetyNetCheckConfiguration());

        // One SessionExpiringController is shared by the authorization, configuration,
        // transaction, card reader and printer services. When it runs out, the authorization is
        // cleared before the listener hears of it. shutdown stops its executor only if it was
        // started.
        SessionExpiringController sessionExpiringController = new SessionExpiringController(() -> {
            clearAuthorization();
            sessionExpireListener.onSessionExpired();
        });
        this.sessionExpiringController = sessionExpiringController;

        TerminalConfiguration terminalConfiguration = configurationSettings.getTerminalConfiguration();
        // The smart POS and hardware services each get their own controller, built from the same
        // context and terminal configuration.
        smartposService = new SmartposServiceImpl(new SmartposController(context, terminalConfiguration));

        hardwareService = new HardwareService(new HardwareController(context, terminalConfiguration));

        // The work flow controller uses the shared dynamicDataHolder, the same holder that
        // getPaymentWorkFlow reads.
        workFlowService = new WorkFlowController(new WorkFlowRequester(), dynamicDataHolder);

        // The monitoring collector is given only to AuthorizationService.
        MonitoringCollector monitoringCollector =
                new MonitoringCollector(configurationSettings.getMonitoringConfiguration());
        authorizationService =
                new AuthorizationService(monitoringCollector, sessionExpiringController, currencyDataHolder);

        // The requester's secure storage comes from SecureStorageFactory, chosen by the network
        // cipher mode flag, the same flag that is passed to the HTTP settings.
        ConfigurationRequester configurationRequester = new ConfigurationRequester(dynamicDataHolder,
                SecureStorageFactory.create(context, configurationSettings.getNetworkConfiguration().isCipherMode()));
        configurationService =
                new ConfigurationServiceImpl(configurationRequester, dynamicDataHolder, sessionExpiringController);

        // TransactionFacade wraps a TransactionRequester, and the transaction-time methods below
        // read and replace that requester's paymentProcessingModel.
        transactionService = new TransactionFacade(new TransactionRequester(context, dynamicDataHolder),
                dynamicDataHolder, currencyDataHolder, sessionExpiringController);

        // CardReaderService wraps CardReaderCommands, which scanBarCode,
        // completeCardReaderOperation and loadTerminalKeys later take back out of its commands
        // field.
        cardReaderConfigurationService = new CardReaderService(new CardReaderCommands(dynamicDataHolder),
                dynamicDataHolder, sessionExpiringController);

        PrinterDriver printerDriver;

        // Example: on a smart POS device the native factory builds the driver with the Umka flag.
        // On other devices, printerUsed=false gives DisabledPrinterDriver and printerUsed=true
        // gives AtolPrinterDriver. updatePrinterModule can replace this choice later.
        if (SmartPosUtils.isDevice()) {
            printerDriver = NativePrinterDriverFactory.create(context, configurationSettings.isUmkaEnabled());
        } else {
            printerDriver = !configurationSettings.isPrinterUsed()
                    ? new DisabledPrinterDriver() : new AtolPrinterDriver(context);
        }

        printerService = new PrinterService(
                printerDriver, dynamicDataHolder, sessionExpiringController);

        LogsConfiguration logsConfiguration = configurationSettings.getLogsConfiguration();
        // The settings carry the file size limit, the upload URL, the auth token after
        // GuardedValue.cloneAndClean, the upload switch and the HAR flag. Their enabled value,
        // read in startSelfServices, decides whether the writer is attached to Logger.
        LogsSettings logsSettings = new LogsSettings(
                logsConfiguration.getMaxFileLogSizeKb(),
                logsConfiguration.getUrlToSend(),
                GuardedValue.cloneAndClean(logsConfiguration.getAuthTokenToSend()),
                logsConfiguration.isSendLogsEnabled(),
                needReadHarEntries);
        // The context supplier captures init's parameter, as the other suppliers in this method
        // do.
        logsService = new LogsService(logsSettings, () -> context, enabledLoggersLevel);
    }

    /**
     * Reads the authorized flag while holding the AuthorizationService monitor, the same monitor
     * clearAuthorization takes, so the read and the clear never interleave. The configuration
     * getters, the payment instrument checks and the security report branch on this value.
     */
    public boolean isAuthorized() {
        AuthorizationService authorizationService = (AuthorizationService) this.authorizationService;
        synchronized (authorizationService) {
            return authorizationService.authorized;
        }
    }

    /**
     * Besides direct calls, the session expiry callback created in init runs this before it
     * notifies the SessionExpireListener.
     */
    public void clearAuthorization() {
        AuthorizationService authorizationService = (AuthorizationService) this.authorizationService;
        synchronized (authorizationService) {
            authorizationService.authorized = false;
        }
    }

    /**
     * Starts the constraint checks and attaches the log writer to Logger only when the log
     * settings are enabled. shutdown removes the writer whether or not it was attached here.
     */
    public void startSelfServices() {
        securityConstraintsChecksController.start();
        LogsService logsService = (LogsService) this.logsService;
        if (logsService.settings.enabled) {
            Logger.addWriter(logsService.writer);
        }
    }

    /**
     * Forwards unchanged to TransactionFacade, which applies the filter and calls the callback.
     */
    public void getTransactionsList(TransactionsListFilter filterParameters, final TransactionsListCallback callback) {
        ((TransactionFacade) transactionService).getTransactionsList(filterParameters, callback);
    }

    public void externalRevertLastOperation(final TransactionRequest request, TransactionCallback callback,
            RevertMode revertMode) {
        ((TransactionFacade) transactionService).externalRevertLastOperation(request, callback, revertMode);
    }

    /**
     * The callback is wrapped in a CardReaderInformationHandler and passed to the hardware
     * controller together with the reader type.
     */
    public void getCardReaderInformation(CardReaderType cardReader, CardReaderInformationCallback callback) {
        ((HardwareService) hardwareService).hardwareController.getCardReaderInformation(cardReader,
                new CardReaderInformationHandler(callback));
    }

    public void sendTransactionsList(TransactionsListData transactionData, final SendTransactionsListCallback callback) {
        ((TransactionFacade) transactionService).sendTransactionsList(transactionData, callback);
    }

    /**
     * Example: when the profile has selectedForTransaction true, the result is a one-element list
     * holding selectedReader. Otherwise availableReaders is returned as is when it has entries,
     * and an empty list gives WITH_ERROR with a message and no readers. When selectedReader is set
     * but selectedForTransaction is false, this method returns all available readers, while
     * getCardReaderTypesForInformation returns only the selected one.
     */
    public void getCardReaderTypesForTransaction(final CardReaderTypesCallback callback) {
        CardReaderService cardReaderService = (CardReaderService) this.cardReaderConfigurationService;
        CardReaderProfile cardReaderProfile = cardReaderService.getCardReaderProfile();

        if (cardReaderProfile.selectedForTransaction) {
            CardReaderTypesResult result = new CardReaderTypesResult(ResultType.SUCCESSFUL, null,
                    Collections.singletonList(cardReaderProfile.selectedReader), null, null, null);
            callback.onResult(result);
        } else {
            List<CardReaderInfo> cardReaderTypes = cardReaderProfile.availableReaders;
            CardReaderTypesResult result;

            if (cardReaderTypes.size() == 0) {
                result = new CardReaderTypesResult(ResultType.WITH_ERROR,
                        CharShiftDecoder.decode("Ec-oyqx~rvys7{xh\u007f<o{~ddpp$cirfm$", 4, 1),
                        null, null, null, null);
            } else {
                result = new CardReaderTypesResult(ResultType.SUCCESSFUL, null, cardReaderTypes, null, null, null);
            }

            callback.onResult(result);
        }
    }

    /**
     * Returns the availableReaders list of the current profile itself, with no wrapping or copying
     * here.
     */
    public List<CardReaderInfo> getInformationAboutCardReaders() {
        return ((CardReaderService) this.cardReaderConfigurationService).getCardReaderProfile().availableReaders;
    }

    /**
     * Differs from getCardReaderTypesForTransaction only in its test: any non-null selectedReader
     * is returned, whether or not it was selected for transactions.
     */
    public void getCardReaderTypesForInformation(CardReaderTypesCallback callback) {
        CardReaderService cardReaderService = (CardReaderService) this.cardReaderConfigurationService;
        CardReaderProfile cardReaderProfile = cardReaderService.getCardReaderProfile();
        CardReaderInfo selectedReader = cardReaderProfile.selectedReader;

        if (selectedReader != null) {
            CardReaderTypesResult result = new CardReaderTypesResult(ResultType.SUCCESSFUL, null,
                    Collections.singletonList(selectedReader), null, null, null);
            callback.onResult(result);
        } else {
            List<CardReaderInfo> cardReaderTypes = cardReaderProfile.availableReaders;
            CardReaderTypesResult result;

            if (cardReaderTypes.size() == 0) {
                result = new CardReaderTypesResult(
                        ResultType.WITH_ERROR,
                        TextDecoder.decode(3, "@`0pdr}ywut|:x}oz?rdcgawu'nf\u007feh#"),
                        null, null, null, null);
            } else {
                result = new CardReaderTypesResult(ResultType.SUCCESSFUL, null, cardReaderTypes, null, null, null);
            }

            callback.onResult(result);
        }
    }

    public void selectCardReader(SelectedCardReaderData selectedCardReaderData) {
        ((HardwareService) hardwareService).hardwareController.selectCardReader(selectedCardReaderData);
    }

    /**
     * Only the reader type is taken from the data object, and CardReaderToUseHandler passes the
     * outcome to the callback.
     */
    public void setCardReaderToUse(CardReaderToUseData data, CardReaderTypesCallback callback) {
        CardReaderType cardReader = data.cardReaderType;
        ((HardwareService) hardwareService).hardwareController.setCardReaderToUse(cardReader,
                new CardReaderToUseHandler(callback));
    }

    /**
     * Reconnects with whatever connection listener the connection manager already has.
     */
    public void tryToReconnect(final CardReaderConnector connector, String serialNumber) {
        ((HardwareService) hardwareService).hardwareController.connectionManager.reconnect(connector, serialNumber);
    }

    /**
     * The listener is installed before reconnect is called, so the outcome of this reconnect
     * reaches connectionCallback through ReconnectResultHandler.
     */
    public void tryToReconnectForRepeatLastRequestInTransaction(
            CardReaderTypesCallback connectionCallback, final CardReaderConnector connector, String serialNumber) {
        HardwareController hardwareController = ((HardwareService) this.hardwareService).hardwareController;
        ReconnectResultHandler reconnectResultHandler = new ReconnectResultHandler(connectionCallback);
        hardwareController.connectionManager.setConnectionListener(
                new ReconnectListener(reconnectResultHandler));
        hardwareController.connectionManager.reconnect(connector, serialNumber);
    }

    /**
     * Reports true when there is no card instrument or it does not need terminal key
     * initialisation. Otherwise the result is the negation of the stored flag, read with a default
     * of false. If the flag was never stored, this therefore also returns true.
     */
    public boolean isTerminalKeysInitialized() {
        // The card instrument is read from the ConfigurationRequester's data holder, not from this
        // dispatcher's dynamicDataHolder field.
        ConfigurationRequester configurationRequester = (ConfigurationRequester)
                ((ConfigurationServiceImpl) this.configurationService).configurationRequester;
        PaymentInstrument card = configurationRequester.dynamicDataHolder.getPaymentInstrumentsDataHolder()
                .get(PIDataType.CARD);
        if (card == null || !card.settings.needInitializeTerminalKeys) {
            return true;
        }

        // makes sure the terminal keys manager exists before the stored flag is read
        synchronized (TerminalKeysManager.class) {
            if (TerminalKeysManager.instance == null) {
                TerminalKeysManager.instance = new TerminalKeysManager();
            }
        }

        return !SettingsStore.getInstance().getBoolean(
                IndexedDecoder.decode(1, "\b68,1!'q_n{jYi7!%\"682~bdku@lq\"'79>//l\\ozzTI<)"),
                Boolean.FALSE).booleanValue();
    }

    /**
     * The sign is stored by CardReaderService; isTerminalKeysInitialized reads its flag from
     * SettingsStore.
     */
    public void saveTerminalKeysInitializationRequirementSign(final boolean isInitializationRequired) {
        ((CardReaderService) cardReaderConfigurationService)
                .saveTerminalKeysInitializationRequirementSign(isInitializationRequired);
    }

    /**
     * The scan runs on the CardReaderCommands held by CardReaderService, and a ScanBarCodeHandler
     * passes the result to the callback.
     */
    public void scanBarCode(final CardReaderConnector connector, ScanBarCodeCallback callback,
            ScanBarCodeScreenDataInput screenData) {
        CardReaderCommandsInterface cardReaderCommands =
                ((CardReaderService) cardReaderConfigurationService).commands;

        ScanBarCodeHandler scanBarCodeHandler = new ScanBarCodeHandler(callback);

        ((CardReaderCommands) cardReaderCommands).scanBarCode(connector, scanBarCodeHandler, screenData);
    }

    /**
     * The completion is not called directly. It is wrapped in a CompleteCardReaderOperationTask
     * and handed to the connector's execute, so the connector decides when it runs.
     */
    public void completeCardReaderOperation(CardReaderConnector connector, CardReaderOperationCallback callback) {
        CardReaderCommandsInterface cardReaderCommands =
                ((CardReaderService) cardReaderConfigurationService).commands;
        CardReaderOperationResultHandler resultHandler = new CardReaderOperationResultHandler(callback);
        connector.execute(new CompleteCardReaderOperationTask((CardReaderCommands) cardReaderCommands, resultHandler));
    }

    /**
     * Example: the first call flips the flag to true and starts a report. A second call made
     * before the answer returns at once, and its onWorkDoneAction never runs. When the result
     * arrives, or when starting the report throws, the flag is cleared and the first call's action
     * runs.
     */
    public void sendSecurityConstraintsBrokenInfo(final Runnable onWorkDoneAction) {
        // only one violation report runs at a time
        if (!violationHandlingFlag.compareAndSet(false, true)) {
            return;
        }

        // The flag is cleared before the action runs, so the action itself can start a new report.
        Runnable onTaskFinished = () -> {
            violationHandlingFlag.set(false);
            onWorkDoneAction.run();
        };

        try {
            // The server's result value is ignored; only the arrival of an answer matters here.
            sendSecurityConstraintsBrokenInfo(q -> onTaskFinished.run());
        } catch (Exception e) {
            // Only exceptions thrown synchronously while the report is being started end up here.
            onTaskFinished.run();
        }
    }

    /**
     * Repeats the last request of whichever payment requester the processing model currently
     * holds.
     */
    public void tryToRepeatExecuteLastRequestInTransaction() {
        TransactionRequesterInterface transactionRequester =
                ((TransactionFacade) transactionService).transactionRequester;

        ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester.repeatLastRequest();
    }

    /**
     * Stops the background work: the session executor, the SafetyNet controller, the constraint
     * checks executor and the log writer. The constraint executor gets shutdown, which lets
     * already submitted tasks finish. The writer's executor gets shutdownNow, which interrupts
     * running tasks and drops queued ones.
     */
    public void shutdown() {
        SessionExpiringController sessionExpiringController = this.sessionExpiringController;
        if (sessionExpiringController.started.get()) {
            sessionExpiringController.executor.shutdownNow();
        }
        safetyNetController.close();

        securityConstraintsChecksController.executor.shutdown();
        // The writer is detached from Logger before its executor stops, so Logger hands it no new
        // entries afterwards.
        LogsService logsService = (LogsService) this.logsService;
        Logger.removeWriter(logsService.writer);
        logsService.writer.executor.shutdownNow();
    }

    public void startSafetyNetServices() {
        safetyNetController.start();
    }

    public void sendLoadTerminalKeysRequest(
            Set<TerminalKeyType> requiredKeysData, String workingKey, String workingKeyChecksum,
            final LoadTerminalKeysCallback callback) {
        ((CardReaderService) cardReaderConfigurationService)
                .sendLoadTerminalKeysRequest(requiredKeysData, workingKey, workingKeyChecksum, callback);
    }

    /**
     * Loads the user from the UserDataStorage that init created over the given SharedPreferences;
     * getInstance's return value is not used.
     */
    public UserData getLastActivatedUser() {
        ServiceLocator.getInstance();
        return ServiceLocator.userDataStorage.load();
    }

    /**
     * This is the same device test that init and updatePrinterModule use to pick the native
     * printer driver.
     */
    public boolean isVirtualPinPadDevice() {
        return SmartPosUtils.isDevice();
    }

    public String getLastUsedSession() {
        ServiceLocator.getInstance();
        return ServiceLocator.sessionStorage.load();
    }

    /**
     * Sets the language on the LanguageHolder referenced by ServiceLocator, under that holder's
     * lock. Any exception, for example from a null languageData, is returned as WITH_EXCEPTION
     * with its message instead of being thrown.
     */
    public Result setLanguage(LanguageData languageData) {
        try {
            ServiceLocator.getInstance();
            LanguageHolder languageHolder = ServiceLocator.languageHolder;
            String language = languageData.language;
            synchronized (languageHolder) {
                languageHolder.language = language;
            }
            return new Result<>(ResultType.SUCCESSFUL, null);
        } catch (Exception e) {
            return new Result<>(ResultType.WITH_EXCEPTION, e.getMessage());
        }
    }

    /**
     * Builds a new Retrofit with the given base URL and swaps it in only after build succeeds. If
     * Retrofit rejects the URL, the old instance stays in place and WITH_EXCEPTION carries the
     * message. The WebSocketController keeps the URL it got in init.
     */
    public Result setNewServerUrl(String serverUrl) {
        try {
            NetworkManager.instance.retrofit = NetworkManager.instance.retrofit.newBuilder().baseUrl(serverUrl).build();
            return new Result<>(ResultType.SUCCESSFUL, null);
        } catch (Exception e) {
            return new Result<>(ResultType.WITH_EXCEPTION, e.getMessage());
        }
    }

    /**
     * Each print method below wraps the caller's callback in a PrinterCallbackAdapter and calls
     * the PrinterService's current driver, the one chosen in init or by updatePrinterModule.
     */
    public void addPrinter(PrinterCallback callback, PrinterSeries printerSeries) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.addPrinter(printerCallback, printerSeries);
    }

    public void printCorrectionCheck(PrinterCallback callback, CorrectionCheckData dataToParse) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printCorrectionCheck(printerCallback, dataToParse);
    }

    /**
     * Replaces the service without any check. Methods that cast it to ConfigurationServiceImpl,
     * and its requester to ConfigurationRequester, still expect those classes.
     */
    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
        this.configurationService = configurationService;
    }

    /**
     * The driver's raw status is mapped by a mapper taken from a new PrinterStatusMapperProvider
     * on each call.
     */
    public PrinterStatusResult getPrinterStatus() {
        PrinterStatus status = ((PrinterService) printerService).driver.getPrinterStatus();

        return new PrinterStatusResult(new PrinterStatusMapperProvider().getMapper().map(status.status));
    }

    /**
     * The printer name and the font name are handed to whichever driver is installed at the time
     * of the call.
     */
    public void setSelectedPrinter(String printerName) {
        ((PrinterService) this.printerService).driver.setSelectedPrinter(printerName);
    }

    public void saveFontName(String fontName) {
        ((PrinterService) this.printerService).driver.saveFontName(fontName);
    }

    /**
     * The license comes from the configuration service, not from the printer driver.
     */
    public void getLicense(LicenseCallback callback) {
        ((ConfigurationServiceImpl) this.configurationService).getLicense(callback);
    }

    public void checkFiscalModule(PrinterCallback callback) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.checkFiscalModule(printerCallback);
    }

    /**
     * The short and full reconciliation reports take the same data type and differ only in the
     * driver method called.
     */
    public void printReconciliationShortReport(PrinterCallback callback, ReconciliationReportData reportData) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printReconciliationShortReport(printerCallback, reportData);
    }

    public void printReconciliationFullReport(PrinterCallback callback, ReconciliationReportData reportData) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printReconciliationFullReport(printerCallback, reportData);
    }

    public void printReportX(PrinterCallback callback) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printReportX(printerCallback);
    }

    /**
     * A null callback is passed to the driver as null instead of being wrapped. Every other print
     * method wraps its callback unconditionally.
     */
    public void printReportZ(PrinterCallback callback) {
        PrinterService printerService = (PrinterService) this.printerService;

        if (callback != null) {
            PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
            printerService.driver.printReportZ(printerCallback);
        } else {
            printerService.driver.printReportZ(null);
        }
    }

    public void printFiscalCheck(PrinterCallback callback, FiscalCheckData dataToParse) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printFiscalCheck(printerCallback, dataToParse);
    }

    public void printLastFiscalCheck(PrinterCallback callback, LastFiscalCheckData dataToParse) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printLastFiscalCheck(printerCallback, dataToParse);
    }

    public void sendIntroduction(IntroductionCallback callback, final IntroductionData introductionData) {
        // Introduction and payout callbacks are wrapped in the same PrinterCallbackAdapter as the
        // print callbacks, and the driver handles them.
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);

        ((PrinterService) printerService).driver.sendIntroduction(printerCallback, introductionData);
    }

    public void sendPayout(PayoutCallback callback, final PayoutData payoutData) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);

        ((PrinterService) printerService).driver.sendPayout(printerCallback, payoutData);
    }

    public void printRepeatedCheck(PrinterCallback callback, RepeatedCheckData dataToParse,
            PrinterInformationCheck informationCheck) {
        // The informationCheck is passed to the driver together with the check data.
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printRepeatedCheck(printerCallback, dataToParse, informationCheck);
    }

    public void printSlipCheck(PrinterCallback callback, SlipCheckData dataToParse) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printSlipCheck(printerCallback, dataToParse);
    }

    /**
     * Returns the card instrument's needInitializeTerminalKeys setting directly, false without a
     * card instrument. When it is false, isTerminalKeysInitialized returns true without reading the
     * stored flag.
     */
    public boolean isNeedInitializeTerminalKeys() {
        ConfigurationRequester configurationRequester = (ConfigurationRequester)
                ((ConfigurationServiceImpl) this.configurationService).configurationRequester;
        PaymentInstrument card = configurationRequester.dynamicDataHolder.getPaymentInstrumentsDataHolder()
                .get(PIDataType.CARD);
        return card != null && card.settings.needInitializeTerminalKeys;
    }

    public void printTemplate(PrinterCallback callback, TemplateData dataToPrint) {
        PrinterCallbackAdapter printerCallback = new PrinterCallbackAdapter(callback);
        ((PrinterService) printerService).driver.printTemplate(printerCallback, dataToPrint);
    }

    /**
     * Unlike the print methods, this goes to PrinterService itself and passes the callback
     * unwrapped.
     */
    public void completePrinting(PrintingResult printingResult, PrinterCallback callback) {
        ((PrinterService) printerService).completePrinting(printingResult, callback);
    }

    /**
     * Rebuilds the printer driver for the given type, and does nothing while printerService is
     * still null. The native driver is created on every call, even when it ends up unused.
     */
    public void updatePrinterModule(PrinterType printerType) {
        PrinterServiceInterface service = this.printerService;
        if (service != null) {
            Context context = this.context;

            boolean umkaEnabled = configurationSettings.isUmkaEnabled();
            PrinterService printerService = (PrinterService) service;
            PrinterDriver selectedDriver = null;
            PrinterDriver nativeDriver = NativePrinterDriverFactory.create(context, umkaEnabled);
            // Example: ATOL on a smart POS gives Composite(native, Atol). ATOL elsewhere gives the
            // Atol driver alone. NATIVE gives the native driver alone: the disabled one elsewhere.
            if (printerType != null) {
                // Example for cases the note above does not cover: STUB on a smart POS gives
                // Composite(native, Stub), and SHTRIH_M elsewhere gives the ShtrihM driver alone.
                // A null type leaves selectedDriver null, so a smart POS gets Composite(native,
                // null) and other devices get a null driver.
                switch (printerType) {
                    case STUB:
                        selectedDriver = new StubPrinterDriver();
                        break;
                    case ATOL:
                        selectedDriver = new AtolPrinterDriver(context);
                        break;
                    case SHTRIH_M:
                        selectedDriver = new ShtrihMPrinterDriver(context);
                        break;
                    case NATIVE:
                        selectedDriver = nativeDriver;
                        break;
                    default:
                        break;
                }
            }
            // on a smart POS the native driver is combined with the selected external one
            printerService.driver = SmartPosUtils.isDevice() && printerType != PrinterType.NATIVE
                    ? new CompositePrinterDriver<>(nativeDriver, selectedDriver) : selectedDriver;
        }
    }

    /**
     * Returns null unless authorized. Otherwise it returns the Configuration reference from the
     * requester's data holder, read under the holder's lock.
     */
    public Configuration getConfiguration() {
        if (isAuthorized()) {
            ConfigurationRequester configurationRequester1 =
                    (ConfigurationRequester) ((ConfigurationServiceImpl) configurationService).configurationRequester;
            ConfigurationDataHolder configurationDataHolder =
                    configurationRequester1.dynamicDataHolder.getConfigurationDataHolder();

            synchronized (configurationDataHolder) {
                return configurationDataHolder.configuration;
            }
        }

        return null;
    }

    /**
     * There is no authorization check here. The work flow list reference is read from this
     * dispatcher's own dynamicDataHolder, under the holder's lock.
     */
    public List<WorkFlow> getPaymentWorkFlow() {
        WorkFlowDataHolder workFlowDataHolder = dynamicDataHolder.getWorkFlowDataHolder();

        synchronized (workFlowDataHolder) {
            return workFlowDataHolder.workFlows;
        }
    }

    /**
     * Unauthorized callers get a new, empty ArrayList rather than null.
     */
    public List<OperationType> getAllowedOperationsList() {
        if (isAuthorized()) {
            ConfigurationRequester configurationRequester =
                    (ConfigurationRequester) ((ConfigurationServiceImpl) configurationService).configurationRequester;
            return configurationRequester.dynamicDataHolder.getAccessToOperationsDataHolder().getAllowedOperations();
        }

        return new ArrayList<>();
    }

    /**
     * ONLINE_REGISTRATION is looked up without an authorization check, so it can be allowed before
     * login. Every other type reads false until isAuthorized returns true. A null operationType
     * makes the switch throw NullPointerException.
     */
    public boolean isOperationAllowed(OperationType operationType) {
        switch (operationType) {
            case ONLINE_REGISTRATION:
                ConfigurationRequester configurationRequester = (ConfigurationRequester)
                        ((ConfigurationServiceImpl) configurationService).configurationRequester;
                return configurationRequester.dynamicDataHolder.getAccessToOperationsDataHolder()
                        .isAllowed(operationType);
            default:
                return isAuthorized() &&
                        ((ConfigurationRequester) ((ConfigurationServiceImpl) this.configurationService)
                                .configurationRequester).dynamicDataHolder.getAccessToOperationsDataHolder()
                                .isAllowed(operationType);
        }
    }

    /**
     * True only when authorized and the instruments map is non-null and non-empty, checked under
     * the holder's lock.
     */
    public boolean hasPaymentInstruments() {
        if (isAuthorized()) {
            ConfigurationRequester configurationRequester =
                    (ConfigurationRequester) ((ConfigurationServiceImpl) configurationService).configurationRequester;
            PaymentInstrumentsDataHolder paymentInstrumentsDataHolder =
                    configurationRequester.dynamicDataHolder.getPaymentInstrumentsDataHolder();
            synchronized (paymentInstrumentsDataHolder) {
                Map<PIDataType, PaymentInstrument> paymentInstruments = paymentInstrumentsDataHolder.paymentInstruments;
                return paymentInstruments != null && !paymentInstruments.isEmpty();
            }
        }

        return false;
    }

    /**
     * False when unauthorized; otherwise the data holder decides for the given instrument type.
     */
    public boolean isPaymentInstrumentsAllowed(PIDataType paymentInstrumentType) {
        return isAuthorized() && ((ConfigurationRequester) ((ConfigurationServiceImpl) this.configurationService)
                .configurationRequester).dynamicDataHolder.getPaymentInstrumentsDataHolder()
                .isAllowed(paymentInstrumentType);
    }

    /**
     * Both the instrument type and the access kind go to the holder's hasAccess, and the answer is
     * false when unauthorized.
     */
    public boolean isPaymentInstrumentAccess(PIDataType paymentInstrumentType, PIDataTypeAccess access) {
        if (isAuthorized()) {
            ConfigurationRequester configurationRequester =
                    (ConfigurationRequester) ((ConfigurationServiceImpl) configurationService).configurationRequester;
            return configurationRequester.dynamicDataHolder.getPaymentInstrumentsDataHolder()
                    .hasAccess(paymentInstrumentType, access);
        }

        return false;
    }

    /**
     * The lock is taken on the ServerTimeHolder instance while the static serverTime field is
     * read, and the stored Date reference itself is returned.
     */
    public Date getServerTime() {
        synchronized (ServerTimeHolder.getInstance()) {
            return ServerTimeHolder.serverTime;
        }
    }

    /**
     * Starts a card data read. A new CardDataRequester replaces the processing model's
     * paymentRequester, and transactionRequest is set to null. Later pin pad, repeat, reversal and
     * completeTransaction calls therefore act on this requester, and setGoBonusAmount reports
     * WITH_ERROR until a transaction request is set again.
     */
    public void getCardData(CardDataRights paymentInstrumentCardRights, final CardDataCallback callback,
            AdditionalTransactionData transactionData) {
        TransactionRequesterInterface transactionRequesterInterface =
                ((TransactionFacade) this.transactionService).transactionRequester;
        CardDataResultHandler resultHandler = new CardDataResultHandler(callback);
        TransactionRequester transactionRequester = (TransactionRequester) transactionRequesterInterface;

        // The requester is built from the TransactionRequester's context, the reader named in the
        // card rights and the additional transaction data.
        CardDataRequester cardDataRequester = new CardDataRequester(transactionRequester.context,
                paymentInstrumentCardRights.cardReader, transactionData);
        PaymentProcessingModel paymentProcessingModel = transactionRequester.paymentProcessingModel;
        paymentProcessingModel.paymentRequester = cardDataRequester;
        paymentProcessingModel.transactionRequest = null;

        // The requester is started only after it is installed in the model, so any call into the
        // dispatcher made while it starts already finds it there.
        cardDataRequester.start(resultHandler);
    }

    public void closeDay(CloseDayCallback callback) {
        ((TransactionFacade) transactionService).closeDay(callback);
    }

    /**
     * The three login calls pass the shared dynamicDataHolder to AuthorizationService along with
     * the request and the callback.
     */
    public void sendLoginAndPassword(LoginAndPasswordRequest loginAndPasswordRequest, LoginCallback callback) {
        ((AuthorizationService) authorizationService).sendLoginAndPassword(loginAndPasswordRequest, callback,
                dynamicDataHolder);
    }

    public void sendLoginAndToken(LoginAndTokenRequest loginAndToken, LoginCallback callback) {
        ((AuthorizationService) authorizationService).sendLoginAndToken(loginAndToken, callback, dynamicDataHolder);
    }

    public void sendReaderAuthorizationData(ReaderAuthorizationRequest authorizationRequest, LoginCallback callback) {
        ((AuthorizationService) authorizationService).sendReaderAuthorizationData(authorizationRequest, callback,
                dynamicDataHolder);
    }

    /**
     * LogsService sends the logs, using the settings built in init.
     */
    public void sendLogs(final SendLogsRequest request, final SendLogsCallback callback) {
        ((LogsService) logsService).sendLogs(request, callback);
    }

    public void getTransactionDetails(RrnParameterHolder rrnParameterHolder, final TransactionDetailsCallback callback) {
        ((TransactionFacade) transactionService).getTransactionDetails(rrnParameterHolder, callback);
    }

    public void getOrder(FindOrderParameterHolder request, final OrderCallback callback) {
        ((TransactionFacade) transactionService).getOrder(request, callback);
    }

    /**
     * Tells the current payment requester to complete, then clears both paymentRequester and
     * transactionRequest. Afterwards requestReversal and setApplicationIdIndex do nothing,
     * setGoBonusAmount reports WITH_ERROR, and addAdditionalData, addPinPadButtons and
     * addPinpadClickListener throw IllegalStateException until a new requester is installed.
     */
    public void completeTransaction() {
        TransactionRequester transactionRequester =
                (TransactionRequester) ((TransactionFacade) transactionService).transactionRequester;
        transactionRequester.paymentProcessingModel.paymentRequester.completeTransaction();

        // The fields are cleared only after completeTransaction returns, so the requester is still
        // in the model while it completes.
        PaymentProcessingModel paymentProcessingModel = transactionRequester.paymentProcessingModel;
        paymentProcessingModel.paymentRequester = null;
        paymentProcessingModel.transactionRequest = null;
    }

    public void performTransaction(TransactionRequest transactionInfo, TransactionCallback callback) {
        ((TransactionFacade) transactionService).performTransaction(transactionInfo, callback);
    }

    public void xReport(XReportCallback callback) {
        ((TransactionFacade) transactionService).xReport(callback);
    }

    public void loadTerminalConfiguration(TerminalConfigurationRequest request,
            TerminalConfigurationCallback callback) {
        ((TransactionFacade) transactionService).loadTerminalConfiguration(request, callback);
    }

    public void initializeTerminalKeys(String cardReader, String zoneKeySource, InitializeTerminalKeysCallback callback) {
        ((CardReaderService) cardReaderConfigurationService)
                .initializeTerminalKeys(cardReader, zoneKeySource, callback);
    }

    /**
     * The handler receives both the listener and the key list, and the commands object is taken
     * from CardReaderService, as in scanBarCode.
     */
    public void loadTerminalKeys(List<TerminalKey> keys, CardReaderConnector connector,
            LoadTerminalKeysListener listener) {
        CardReaderCommandsInterface cardReaderCommands =
                ((CardReaderService) cardReaderConfigurationService).commands;
        LoadTerminalKeysHandler handler = new LoadTerminalKeysHandler(listener, keys);

        ((CardReaderCommands) cardReaderCommands).loadTerminalKeys(keys, connector, handler);
    }

    /**
     * Accepts data only while the current payment requester is a PinPadController. Any other
     * requester, or none at all, causes IllegalStateException.
     */
    public void addAdditionalData(VirtualPinKeyboardData data) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        if (!(paymentRequester instanceof PinPadController)) {
            throw new IllegalStateException(
                    StringDecoder.decode("_l4%o.4408,qyqekom-e>6q$,(u,\"`lan`=\u007fa(b; $e*%1'1zwyopvb+", 3));
        }
        ((PinPadController) paymentRequester).addAdditionalData(data);
    }

    /**
     * Unlike the neighbouring pin pad methods, a requester that is not a PinPadController makes
     * this call do nothing.
     */
    public void setApplicationIdIndex(int index) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        if (paymentRequester instanceof PinPadController) {
            ((PinPadController) paymentRequester).setApplicationIdIndex(index);
        }
    }

    /**
     * Throws IllegalStateException with the same message as addAdditionalData when no
     * PinPadController is active.
     */
    public void addPinPadButtons(ButtonKeyboardDto buttonKeyboard) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        if (paymentRequester instanceof PinPadController) {
            ((PinPadController) paymentRequester).addPinPadButtons(buttonKeyboard);
        } else {
            throw new IllegalStateException(
                    StringDecoder.decode("_l4%o.4408,qyqekom-e>6q$,(u,\"`lan`=\u007fa(b; $e*%1'1zwyopvb+", 3));
        }
    }

    /**
     * Makes the same check as addPinPadButtons, but the exception carries a different message.
     */
    public void addPinpadClickListener(Activity activity) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        if (paymentRequester instanceof PinPadController) {
            ((PinPadController) paymentRequester).addPinpadClickListener(activity);
        } else {
            throw new IllegalStateException(TextDecoder.decode(3,
                    "Zgyb2ua{ucqvtzptjf bcm$kis(ko+y~kk0x|3wte\u007f8mhzrn\u007f|4(--7d"));
        }
    }

    public void getOperationParameters(OperationParametersRequest operationParameters,
            final OperationParametersCallback callback) {
        ((CardReaderService) cardReaderConfigurationService).getOperationParameters(operationParameters, callback);
    }

    public void clearSavedPrinterName() {
        ((PrinterService) this.printerService).driver.clearSavedPrinterName();
    }

    /**
     * Returns the String that the current driver reports for the saved printer name.
     */
    public String isSavedPrinterName() {
        return ((PrinterService) this.printerService).driver.isSavedPrinterName();
    }

    /**
     * Sends no request. The callback is called synchronously with SUCCESSFUL, and the
     * isReuseMerchantEDS flag is passed back in the result.
     */
    public void makePaymentFirstStep(PaymentFirstStepCallback callback, boolean isReuseMerchantEDS) {
        ((TransactionFacade) transactionService).getClass();
        callback.onResult(new PaymentFirstStepResult(ResultType.SUCCESSFUL,
                null,
                null,
                isReuseMerchantEDS));
    }

    /**
     * Step parameters are fetched through WorkFlowController; setStepParams also passes the shared
     * dynamicDataHolder.
     */
    public void getStepParams(StepParamsRequest nextStepInProcess, final StepParamsCallback callback) {
        ((WorkFlowController) workFlowService).getStepParams(nextStepInProcess, callback);
    }

    public void setStepParams(StepParameters stepParameterHolder, SetStepParamsCallback callback) {
        ((WorkFlowController) workFlowService).setStepParams(stepParameterHolder, callback,
                dynamicDataHolder);
    }

    /**
     * Example: while the processing model holds a transaction request, an amount of 500 is written
     * to its goBonusAmount and SUCCESSFUL is reported. After getCardData or completeTransaction
     * the request is null, so nothing is stored and WITH_ERROR is reported. In both cases the
     * callback runs synchronously.
     */
    public void setGoBonusAmount(GoBonusAmountSetCallback callback, Long amount) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        TransactionRequest transactionInfo =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.transactionRequest;

        ResultType resultType;

        if (transactionInfo != null) {
            transactionInfo.goBonusAmount = amount;
            resultType = ResultType.SUCCESSFUL;
        } else {
            resultType = ResultType.WITH_ERROR;
        }

        callback.onResult(new GoBonusAmountSetResult(resultType, null, null));
    }

    public void revertCurrentOperation(RevertCallback callback, RevertMode revertMode) {
        ((TransactionFacade) transactionService).revertCurrentOperation(callback, revertMode);
    }

    /**
     * Reverts through the current payment requester, and does nothing when none is installed.
     */
    public void requestReversal(RevertMode revertMode) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        if (paymentRequester != null) {
            paymentRequester.revert(revertMode);
        }
    }

    public void requestGoBonusAmountOfBonuses(GoBonusOrder initialGoBonusOrder, final GoBonusAmountCallback callback) {
        ((TransactionFacade) transactionService).requestGoBonusAmountOfBonuses(initialGoBonusOrder, callback);
    }

    public void resendReceipt(ResendReceiptRequest request, ResendReceiptCallback callback) {
        ((TransactionFacade) transactionService).resendReceipt(request, callback);
    }

    public void getMerchantUsers(MerchantUsersRequest request, final MerchantUsersCallback callback) {
        ((AuthorizationService) authorizationService).getMerchantUsers(request, callback);
    }

    /**
     * Forwards the user data to the current payment requester without a type check.
     */
    public void sendTransactionUserData(TransactionUserData userData) {
        TransactionRequesterInterface transactionRequester = ((TransactionFacade) transactionService).transactionRequester;
        PaymentRequester paymentRequester =
                ((TransactionRequester) transactionRequester).paymentProcessingModel.paymentRequester;

        paymentRequester.sendUserData(userData);
    }

    /**
     * Reports an EmptyResult synchronously without contacting any service; authorize behaves the
     * same way.
     */
    public void activate(ActivationCallback callback) {
        callback.onResult(new EmptyResult());
    }

    public void sendActivationFirstStepData(ActivationData activationData, ActivationFirstStepCallback callback) {
        ((AuthorizationService) authorizationService).sendActivationFirstStepData(activationData, callback);
    }

    public void sendActivationCode(ActivationData activationData, ActivationCodeCallback callback) {
        ((AuthorizationService) authorizationService).sendActivationCode(activationData, callback);
    }

    public void confirmActivation(ActivationData activationData, ConfirmActivationCallback callback) {
        ((AuthorizationService) authorizationService).confirmActivation(activationData, callback, dynamicDataHolder);
    }

    public void authorize(AuthorizationCallback callback) {
        callback.onResult(new EmptyResult());
    }

    /**
     * The unauthorized branch of the violation report also calls this when the network state asks
     * for a connection check first.
     */
    public void checkConnection(CheckConnectionCallback callback) {
        ((ConfigurationServiceImpl) configurationService).checkConnection(callback);
    }

    /**
     * The key exchange goes straight to the ConfigurationRequester, and ExchangeKeysHandler passes
     * the result to the callback.
     */
    public void exchangeKeys(ExchangeKeysCallback callback) {
        ConfigurationRequesterInterface configurationRequester =
                ((ConfigurationServiceImpl) configurationService).configurationRequester;
        ExchangeKeysHandler exchangeKeysHandler = new ExchangeKeysHandler(callback);
        ((ConfigurationRequester) configurationRequester).exchangeKeys(exchangeKeysHandler);
    }

    public void generateNonce(NonceCallback callback) {
        ((ConfigurationServiceImpl) configurationService).generateNonce(callback);
    }

    /**
     * Activation types and merchant data are read from ConfigurationServiceImpl; nothing is cached
     * here.
     */
    public List<ActivationType> getAllowedActivationTypes() {
        return ((ConfigurationServiceImpl) configurationService).getAllowedActivationTypes();
    }

    public MerchantData getMerchantData() {
        return ((ConfigurationServiceImpl) configurationService).getMerchantData();
    }

    /**
     * Returns the shared instance itself, so changes made by the caller are seen by
     * AuthorizationService and TransactionFacade.
     */
    public CurrencyDataHolder getCurrencyDataHolder() {
        return currencyDataHolder;
    }

    /**
     * Returns the instance shared by the services built in init, the same one getPaymentWorkFlow
     * reads.
     */
    public DynamicDataHolder getDynamicDataHolder() {
        return dynamicDataHolder;
    }

    public Single<OperationResult<SmartposOperationsResult>> performSmartposOperationsList(
            List<SmartposOperation> operations, CardReaderType targetDevice) {
        // Returns the Single produced by the smart POS service for the given operation list and
        // target device.
        return ((SmartposServiceImpl) smartposService).performSmartposOperationsList(operations, targetDevice);
    }

    /**
     * Example: a CardTransactionRequester whose transaction type is CANCEL is reverted with
     * RevertMode.FULL instead of going online, and any other requester has processOnline called.
     * When shouldReverseIfChanged is true, the reverse-if-changed flag is set first; false leaves
     * the requester's flag as it was.
     */
    public void processOnlineTransaction(boolean shouldReverseIfChanged) {
        PaymentRequester paymentRequester = ((TransactionRequester) ((TransactionFacade) transactionService)
                .transactionRequester).paymentProcessingModel.paymentRequester;

        if (shouldReverseIfChanged) {
            paymentRequester.setReverseIfChanged(true);
        }

        // Because of &&, the transaction type is read only when the requester is a
        // CardTransactionRequester.
        if (paymentRequester instanceof CardTransactionRequester
                && ((AbstractTransactionRequester) paymentRequester).transactionData.getTransactionType()
                == TransactionTypeConv.CANCEL) {
            paymentRequester.revert(RevertMode.FULL);
        } else {
            paymentRequester.processOnline();
        }
    }
}
