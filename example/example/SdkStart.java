package example;

import static org.robolectric.Shadows.shadowOf;
import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.DEBUGGER;
import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.EMULATOR;
import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.ROOT;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import T_T.abouir.T_T.ActivationData;
import T_T.abouir.T_T.ActivationType;
import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.FindOrderParameterHolder;
import T_T.abouir.T_T.GoBonusOrder;
import T_T.abouir.T_T.LanguageData;
import T_T.abouir.T_T.LicenseResult;
import T_T.abouir.T_T.LoggersLevel;
import ru.fenvavo.mpos.library.MposLibrary;
import ru.fenvavo.mpos.library.features.cashbox.external.EncashmentCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.preferences.external.SharedPreferencesManager;
import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;
import T_T.abouir.T_T.ResendReceiptRequest;
import T_T.abouir.T_T.RrnParameterHolder;
import T_T.abouir.T_T.SendLogsRequest;
import T_T.abouir.T_T.TransactionCallback;
import T_T.abouir.T_T.TransactionRequest;
import T_T.abouir.T_T.TransactionUserData;
import T_T.abouir.T_T.TransactionsListData;
import T_T.abouir.T_T.TransactionsListFilter;
import ru.fenvavo.logger.Logger;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.LoginAndTokenRequest;
import T_T.abouir.T_T.MerchantUsersRequest;
import T_T.abouir.T_T.MerchantUsersResult;
import T_T.abouir.T_T.NonceResult;
import T_T.abouir.T_T.ReaderAuthorizationRequest;
import T_T.abouir.T_T.StepParameters;
import T_T.abouir.T_T.StepParamsRequest;
import T_T.abouir.T_T.StepParamsResult;
import T_T.abouir.T_T.TerminalConfigurationRequest;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.LogsConfiguration;
import ru.fenvavo.mpos.service.commons.data.NetworkConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SafetyNetCheckConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecksConfiguration;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.TransactionData;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;
import ru.fenvavo.mpos.service.commons.secure.GuardedValue;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import standin.host.HostApps;
import standin.processing.ProcessingServer;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import T_T.abouir.T_T.CardDataRights;
import T_T.abouir.T_T.CardReadData;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.CardReaderConfigurationManager;
import ru.fenvavo.mpos.library.features.common.external.data.CardReaderTypeToUse;
import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;
import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;
import T_T.abouir.T_T.CardReaderToUseData;
import T_T.abouir.T_T.CardReaderType;
import T_T.abouir.T_T.CardReaderTypesResult;
import T_T.abouir.T_T.OperationParametersRequest;
import T_T.abouir.T_T.SelectedCardReaderData;
import T_T.abouir.T_T.SmartposOperation;
import T_T.abouir.T_T.TerminalKey;
import T_T.abouir.T_T.TerminalKeyType;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import standin.cardreader.CardReaderStandIn;
import standin.terminal.TerminalSystemService;

/**
 * The SDK's start: the processing-server stand-in on a free localhost port, then, under Robolectric, the library's
 * init of ServiceDispatcher, the dispatcher's jobs and the managers' jobs, each result printed, and shutdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStart {
    /** The external store and tracker apps the host app names, installed on the device by {@link HostApps}. */
    private static final String STORE = "com.example.market";
    private static final String TRACKER = "com.example.controller";

    /**
     * Runs the test class through JUnitCore, prints each failure's trace, and exits with 0 only
     * when the run was successful.
     */
    public static void main(String[] args) {
        // Set before JUnitCore starts, so the property is in place when Robolectric sets up this
        // class.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Fully qualified because Result is imported as the SDK's result type.
        org.junit.runner.Result result = JUnitCore.runClasses(SdkStart.class);
        result.getFailures().forEach(failure -> System.out.println("failed: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The library's managers, each job printed. */
    private static void managers(MposLibrary library, ProcessingServer server) throws Exception {
        // The same ConfigurationManager also switches the printer module further down.
        ConfigurationManager configuration = library.getConfigurationManager();
        configuration.setLanguage("ru", result -> System.out.println("setLanguage: " + result.getResultType()));
        System.out.println("getImei: " + configuration.getImei() + "; allowed operations: "
                + configuration.getAllowedOperationsList() + "; merchant "
                + configuration.getMerchantData().getMerchantName() + "; currency "
                + configuration.getCurrency().getIsoAlphabeticCode() + " of " + configuration.getCurrencyList().size());
        // The callback completes the future, turning the asynchronous sendLogs into a blocking
        // get; get throws TimeoutException if no answer comes within 30 s.
        CompletableFuture<Result<?, ?>> logsSent = new CompletableFuture<>();
        library.getLogsManager().sendLogs(logsSent::complete);
        System.out.println("LogsManager.sendLogs: " + logsSent.get(30, TimeUnit.SECONDS).getResultType());

        SharedPreferencesManager preferences = library.getSharedPreferencesManager();
        // chain stores 3 under "example.count" and commit writes it; loadData reads it back with
        // default 0, which would be shown if nothing had been stored.
        preferences.chain(3, "example.count", Integer.class).commit();
        System.out.println("SharedPreferencesManager: example.count = "
                + preferences.loadData("example.count", 0, Integer.class));

        ExternalApiManager external = library.getExternalApiManager();
        // Queried before the apps are installed, to show the manager's answers with no tracker
        // present.
        System.out.println("ExternalApiManager, tracker not installed: version " + external.getExternalTrackerVersion()
                + ", openExternalTracker " + external.openExternalTracker());
        // The package names are the same STORE and TRACKER given to both MposLibrary constructors.
        HostApps.install(STORE, "2.4.1");
        HostApps.install(TRACKER, "1.0.7");
        System.out.println("ExternalApiManager: store " + external.getExternalStoreVersion() + ", tracker "
                + external.getExternalTrackerVersion() + "; openExternalStore " + external.openExternalStore()
                + ", openExternalTracker " + external.openExternalTracker());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Services started earlier are cleared so the loop lists only those that
        // startExternalServices starts.
        application.clearStartedServices();
        external.startExternalServices();
        for (Intent service : application.getAllStartedServices()) {
            System.out.println("ExternalApiManager: started " + service.getComponent().getClassName());
        }
        System.out.println("ExternalApiManager: installed apps " + external.getAllInstalledApps());
        library.getCardReaderConfigurationManager().getInformationAboutCardReaders().forEach(reader -> System.out.println(
                "CardReaderConfigurationManager: reader " + reader.getType() + " " + reader.getInfo()));
        CardReaderConfigurationManager cardReaders = library.getCardReaderConfigurationManager();
        // get(0) throws IndexOutOfBoundsException if the manager reports no readers.
        CardReaderTypeToUse first = cardReaders.getInformationAboutCardReaders().get(0);
        cardReaders.setCardReaderTypeToUse(first);
        // The selection is read back through the dispatcher's getCardReaderTypesForInformation and
        // formatted by readers.
        library.getServiceDispatcher().getCardReaderTypesForInformation(result -> System.out.println(
                "CardReaderConfigurationManager.setCardReaderTypeToUse " + first.getInfo() + ": selected "
                        + readers(result)));
        System.out.println("PrinterManager: status " + library.getPrinterManager().getPrinterStatus().getPrinterStatus());
        // The module is switched through ConfigurationManager before PrinterManager adds an
        // ATOL_30F printer.
        configuration.updatePrinterModule(PrinterType.ATOL);
        library.getPrinterManager().addNewPrinter(result -> System.out.println("PrinterManager.addNewPrinter: "
                + ((Result<?, ?>) result).getResultType()), PrinterSeries.ATOL_30F);
        // onRequestedReportZ prints nothing; the other four paths each print one line naming the
        // outcome.
        library.getCashboxManager().sendIntroduction(new EncashmentCallbackHandler<Result>() {
            @Override
            public void onResult(Result result) {
                System.out.println("CashboxManager.sendIntroduction: " + result.getResultType());
            }

            @Override
            public void onError(String additionalInfo) {
                System.out.println("CashboxManager.sendIntroduction: " + additionalInfo);
            }

            @Override
            public void onNoBoundedPrinterFound() {
                System.out.println("CashboxManager.sendIntroduction: no printer");
            }

            @Override
            public void onPrinterForRegistrationGettingCompleted() {
                System.out.println("CashboxManager.sendIntroduction: bound printer found");
            }

            @Override
            public void onRequestedReportZ() {
            }
        }, new ExternalIntroductionData.Builder().currencyAmount(
                new CurrencyAmount.Builder().amount(1000L).currencyIsoNumericCode(643).build()).build());
        // The count before both reports, so the wait below can tell when a new one arrives.
        int reports = server.securityReports.size();
        // The same three checks configured in start.
        ObfuscationChecks[] checks = {ObfuscationChecks.ROOT, ObfuscationChecks.DEBUGGER, ObfuscationChecks.EMULATOR};
        library.getSecurityManager().sendSecurityConstraintsBrokenInfo(checks);
        // No callback marks the end of this send, so a fixed one-second wait comes before the
        // count is read.
        Thread.sleep(1000);
        System.out.println("SecurityManager, checks passed: the server recorded " + server.securityReports.size()
                + " reports");
        // Build.FINGERPRINT is replaced with an emulator-like value only for this one call and
        // restored right after, so later jobs see the original.
        String fingerprint = Build.FINGERPRINT;
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15");
        library.getSecurityManager().sendSecurityConstraintsBrokenInfo(checks);
        ShadowBuild.setFingerprint(fingerprint);
        // Polls every 100 ms, at most 100 times (about 10 s), and stops as soon as the count
        // differs from the one taken before.
        for (int i = 0; i < 100 && server.securityReports.size() == reports; i++) {
            Thread.sleep(100);
        }
        System.out.println("SecurityManager, EMULATOR failed on an emulator's build: the server recorded "
                + server.securityReports.size() + " reports");
    }

    @Test
    public void start() throws Exception {
        try (ProcessingServer server = new ProcessingServer()) {
            System.out.println("processing server stand-in: " + server.url());
            ConfigurationSettings settings = new ConfigurationSettings.Builder()
                    .networkConfiguration(new NetworkConfiguration.Builder().serverUrl(server.url())
                            .needCheckInternet(true).build())
                    .securityConfiguration(new SecurityConfiguration.Builder()
                            .safetyNetCheckConfiguration(new SafetyNetCheckConfiguration.Builder()
                                    .needCheck(true).safetyNetApiKey("example-api-key").build())
                            .securityConstraintChecksConfiguration(new SecurityConstraintChecksConfiguration.Builder()
                                    .securityChecksIntervalSeconds(60)
                                    .securityConstraintChecks(new SecurityConstraintChecks[]{ROOT, DEBUGGER, EMULATOR})
                                    .build())
                            .build())
                    .logsConfiguration(new LogsConfiguration.Builder().sendLogsEnabled(true).maxFileLogSizeKb(64)
                            .urlToSend(server.url() + "logs")
                            .authTokenToSend(new GuardedValue(server.logs.token.toCharArray())).build())
                    .terminalConfiguration(new TerminalConfiguration.Builder().magneticStripeDisabled(true)
                            .pinLengthsArray(new byte[]{4, 6}).build())
                    .umkaEnabled(true)
                    .build();
            // Receives the library's events; the attestation result is taken from it after
            // startSafetyNetServices.
            BlockingQueue<Object> bus = new LinkedBlockingQueue<>();
            // Counted down by the session-expired callback passed to MposLibrary;
            // settingsAndSession waits on it.
            CountDownLatch sessionExpired = new CountDownLatch(1);
            MposLibrary library = new MposLibrary(RuntimeEnvironment.getApplication(), "en",
                    sessionExpired::countDown,
                    () -> System.out.println("security violation reported"), server.url(), settings, bus::add,
                    RuntimeEnvironment.getApplication().getSharedPreferences("mpos", Activity.MODE_PRIVATE),
                    LoggersLevel.INFO, error -> System.out.println("API error: " + error),
                    false, null, STORE, TRACKER);
            ServiceDispatcher dispatcher = library.getServiceDispatcher();
            // Read right after construction, before any login.
            System.out.println("init: done; authorized = " + dispatcher.isAuthorized());

            dispatcher.startSelfServices();
            System.out.println("startSelfServices: ROOT, DEBUGGER, EMULATOR checked every 60 s");

            dispatcher.startSafetyNetServices();
            // poll waits up to 30 s and returns null on timeout, after which the next line throws
            // NullPointerException; the cast assumes the first event on the bus is a BaseResult.
            BaseResult attestation = (BaseResult) bus.poll(30, TimeUnit.SECONDS);
            System.out.println("startSafetyNetServices: attestation " + attestation.resultType
                    + (attestation.description == null ? "" : " (" + attestation.description + ")"));

            CountDownLatch reported = new CountDownLatch(1);
            // The latch takes the place of a result callback: await returns true only if the
            // callback ran within 30 s, and the server's recorded reports are printed after it.
            dispatcher.sendSecurityConstraintsBrokenInfo(reported::countDown);
            System.out.println("sendSecurityConstraintsBrokenInfo: finished = " + reported.await(30, TimeUnit.SECONDS)
                    + "; the server recorded " + server.securityReports);
            System.out.println("getServerTime: " + dispatcher.getServerTime());

            // Writes an entry so the log file has content before sendLogs uploads it.
            Logger.i("example: an entry for the log file");
            CompletableFuture<Result<?, ?>> sent = new CompletableFuture<>();
            dispatcher.sendLogs(new SendLogsRequest(), sent::complete);
            System.out.println("sendLogs: " + sent.get(30, TimeUnit.SECONDS).getResultType() + "; the server stored "
                    + server.logs.received);
            // authorization, activation, configuration and workflow against the stand-in
            BlockingQueue<BaseResult> answers = new LinkedBlockingQueue<>();
            // Formats an answer as its result type, followed by the code only when the code is not
            // null.
            Function<BaseResult, String> show = answer -> answer.resultType
                    + (answer.code == null ? "" : " " + answer.code);
            // All following jobs share one queue and poll right after each call, so each poll
            // takes the answer of the call just made; a missing or extra answer would shift every
            // later line.
            dispatcher.checkConnection(answers::add);
            System.out.println("checkConnection: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; allowed activation types " + dispatcher.getAllowedActivationTypes()
                    + "; ONLINE_REGISTRATION allowed before login = "
                    + dispatcher.isOperationAllowed(OperationType.ONLINE_REGISTRATION));
            // The casts assume each job answers with its own result subclass carrying the license
            // or the nonce.
            dispatcher.getLicense(answers::add);
            System.out.println("getLicense: " + ((LicenseResult) answers.poll(30, TimeUnit.SECONDS)).license);
            dispatcher.generateNonce(answers::add);
            System.out.println("generateNonce: " + ((NonceResult) answers.poll(30, TimeUnit.SECONDS)).nonce);
            dispatcher.exchangeKeys(answers::add);
            System.out.println("exchangeKeys: " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            // Placeholder key and checksum before any login; the callback queues only the result
            // and ignores the keys.
            dispatcher.sendLoadTerminalKeysRequest(EnumSet.of(TerminalKeyType.PIN), "no-key", "000000",
                    (result, keys) -> answers.add(result));
            System.out.println("sendLoadTerminalKeysRequest before login: "
                    + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            // A wrong password first, then the right one; isAuthorized is read after the second
            // answer.
            dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "guess"), answers::add);
            System.out.println("sendLoginAndPassword (wrong password): "
                    + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "cashier-secret"), answers::add);
            System.out.println("sendLoginAndPassword: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; authorized = " + dispatcher.isAuthorized());
            // The logged-in cashier's token is kept for sendLoginAndToken after
            // clearAuthorization.
            String token = dispatcher.getLastActivatedUser().getToken();
            System.out.println("getLastActivatedUser: " + dispatcher.getLastActivatedUser().getName()
                    + "; getLastUsedSession: " + dispatcher.getLastUsedSession());
            System.out.println("getConfiguration: terminal " + dispatcher.getConfiguration().getTerminalId()
                    + "; getMerchantData: " + dispatcher.getMerchantData().merchantNameAndLocation
                    + "; getAllowedOperationsList: " + dispatcher.getAllowedOperationsList()
                    + "; hasPaymentInstruments: " + dispatcher.hasPaymentInstruments()
                    + "; CARD allowed: " + dispatcher.isPaymentInstrumentsAllowed(PIDataType.CARD)
                    + "; CARD with PIN: "
                    + dispatcher.isPaymentInstrumentAccess(PIDataType.CARD, PIDataTypeAccess.PIN));
            dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(), answers::add);
            System.out.println("loadTerminalConfiguration: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; currency " + dispatcher.getCurrencyDataHolder().currency.getIsoAlphabeticCode());
            dispatcher.getMerchantUsers(new MerchantUsersRequest(), answers::add);
            System.out.println("getMerchantUsers: " + ((MerchantUsersResult) answers.poll(30, TimeUnit.SECONDS)).users
                    .stream().map(UserData::getLogin).sorted().collect(Collectors.toList()));
            dispatcher.setStepParams(new StepParameters("card-payment", "PIN",
                    Collections.singletonMap("attempts", "3")), answers::add);
            System.out.println("setStepParams: " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            dispatcher.getStepParams(new StepParamsRequest("card-payment", "PIN"), answers::add);
            System.out.println("getStepParams: "
                    + ((StepParamsResult) answers.poll(30, TimeUnit.SECONDS)).stepParameters.params);
            dispatcher.clearAuthorization();
            System.out.println("clearAuthorization: authorized = " + dispatcher.isAuthorized());
            // An unknown token first, then the saved one, to compare both answers.
            dispatcher.sendLoginAndToken(new LoginAndTokenRequest("cashier", "no-such-token"), answers::add);
            System.out.println("sendLoginAndToken (unknown token): " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            dispatcher.sendLoginAndToken(new LoginAndTokenRequest("cashier", token), answers::add);
            System.out.println("sendLoginAndToken: " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            // The login is then read from the session data holder to show who the reader
            // authorization left logged in.
            dispatcher.sendReaderAuthorizationData(new ReaderAuthorizationRequest("RD-2001", "5f1c9a7e"), answers::add);
            System.out.println("sendReaderAuthorizationData: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; login " + dispatcher.getDynamicDataHolder().getSessionDataHolder().getLogin());
            ActivationData activation = new ActivationData(ActivationType.SMS, "waiter");
            dispatcher.sendActivationFirstStepData(activation, answers::add);
            System.out.println("sendActivationFirstStepData: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; code sent: " + server.authorizationDesk.sentCodes.get("waiter"));
            activation.code = "wrong";
            dispatcher.sendActivationCode(activation, answers::add);
            System.out.println("sendActivationCode (wrong code): " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            activation.code = server.authorizationDesk.sentCodes.get("waiter");
            dispatcher.sendActivationCode(activation, answers::add);
            System.out.println("sendActivationCode: " + show.apply(answers.poll(30, TimeUnit.SECONDS)));
            activation.password = "waiter-secret";
            dispatcher.confirmActivation(activation, answers::add);
            System.out.println("confirmActivation: " + show.apply(answers.poll(30, TimeUnit.SECONDS))
                    + "; last activated user " + dispatcher.getLastActivatedUser().getLogin());
            // poll() without a timeout returns null at once, so both answers must already be
            // queued when authorize and activate return; otherwise show receives null.
            dispatcher.authorize(answers::add);
            dispatcher.activate(answers::add);
            System.out.println("authorize: " + show.apply(answers.poll())
                    + "; activate: " + show.apply(answers.poll()));
            // Runs before payments, which reuse the reader SN-200 added here.
            cardReaderJobs(dispatcher);

            PrinterJobs.run(dispatcher, RuntimeEnvironment.getApplication());

            payments(dispatcher, server);

            managers(library, server);

            // Last of the jobs, since it changes the language and server URL and lets a session
            // expire.
            settingsAndSession(dispatcher, server, sessionExpired);

            dispatcher.shutdown();
            System.out.println("shutdown: done");
        }
    }

    /**
     * The language of the server's texts, a new server URL (an illegal one first), a request with no network while
     * needCheckInternet is set, a merchant's own configuration and its session running out, and sendLogs with no log
     * address.
     */
    private static void settingsAndSession(ServiceDispatcher dispatcher, ProcessingServer server,
                                           CountDownLatch sessionExpired) throws Exception {
        BlockingQueue<BaseResult> answers = new LinkedBlockingQueue<>();
        // setLanguage answers synchronously; the license fetched next is printed to show the
        // effect.
        System.out.println("setLanguage ru: " + dispatcher.setLanguage(new LanguageData("ru")).getResultType());
        dispatcher.getLicense(answers::add);
        System.out.println("getLicense: " + ((LicenseResult) answers.poll(30, TimeUnit.SECONDS)).license);

        // A URL without a scheme; the returned result's type and description are printed directly.
        Result<?, ?> illegal = dispatcher.setNewServerUrl("localhost:8080");
        System.out.println("setNewServerUrl localhost:8080: " + illegal.getResultType() + " "
                + illegal.getDescription());
        try (ProcessingServer newServer = new ProcessingServer()) {
            System.out.println("setNewServerUrl " + newServer.url() + ": "
                    + dispatcher.setNewServerUrl(newServer.url()).getResultType());
            dispatcher.generateNonce(answers::add);
            System.out.println("generateNonce: answered by the new server = " + newServer.authorizationDesk
                    .issuedNonces.contains(((NonceResult) answers.poll(30, TimeUnit.SECONDS)).nonce));
            // Switched back before the try block closes the second server, so later calls reach
            // the first one.
            dispatcher.setNewServerUrl(server.url());
        }

        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved and replaced with null; with needCheckInternet set in
        // start's settings, checkConnection runs with no connection, and the saved NetworkInfo is
        // put back right after.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dispatcher.checkConnection(answers::add);
        BaseResult refused = answers.poll(30, TimeUnit.SECONDS);
        System.out.println("checkConnection with no network: " + refused.resultType + " " + refused.description);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Set on the server before the login so this session gets the 2 s lifetime; loggedIn marks
        // its start.
        server.authorizationDesk.sessionLifetimeSeconds = 2;
        long loggedIn = System.currentTimeMillis();
        dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("baker", "baker-secret"), answers::add);
        System.out.println("sendLoginAndPassword baker: " + answers.poll(30, TimeUnit.SECONDS).resultType
                + "; terminal " + dispatcher.getConfiguration().getTerminalId() + ", "
                + dispatcher.getMerchantData().merchantNameAndLocation + "; session lifetime 2 s");
        // One second in, still within the lifetime, a request is made with the session.
        Thread.sleep(1000);
        dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(), answers::add);
        System.out.println("loadTerminalConfiguration 1 s later: " + answers.poll(30, TimeUnit.SECONDS).resultType);
        // await returns true if the session-expired callback ran within 30 s; the elapsed time is
        // rounded to whole seconds, so 2300 ms gives 2.3 and prints 2.
        System.out.println("session expired: " + sessionExpired.await(30, TimeUnit.SECONDS) + ", "
                + Math.round((System.currentTimeMillis() - loggedIn) / 1000.0) + " s after the login; authorized = "
                + dispatcher.isAuthorized());

        // A second library with only a network configuration, so no log address, and its own
        // "mpos-no-log-address" preferences so it does not share the first library's stored data.
        MposLibrary noLogAddress = new MposLibrary(RuntimeEnvironment.getApplication(), "en", () -> { }, () -> { },
                server.url(), new ConfigurationSettings.Builder().networkConfiguration(
                        new NetworkConfiguration.Builder().serverUrl(server.url()).build()).build(),
                event -> { }, RuntimeEnvironment.getApplication().getSharedPreferences("mpos-no-log-address",
                        Activity.MODE_PRIVATE), LoggersLevel.INFO, null, false, null, STORE, TRACKER);
        CompletableFuture<Result<?, ?>> sent = new CompletableFuture<>();
        noLogAddress.getLogsManager().sendLogs(sent::complete);
        // The second get returns the already completed result without waiting.
        System.out.println("sendLogs with no log address: " + sent.get(30, TimeUnit.SECONDS).getResultType() + " "
                + sent.get().getDescription());
        // Only this second library's dispatcher is shut down; the main one keeps running.
        noLogAddress.getServiceDispatcher().shutdown();
    }

    /** Payments, each job on the processing-server stand-in, its outcome printed. */
    private static void payments(ServiceDispatcher dispatcher, ProcessingServer server) throws Exception {
        // One queue of Object carries strings, results and totals; each poll matches the call just
        // before it.
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        // The cashier logs in again, since the activation steps in start left another user as the
        // last activated one.
        dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "cashier-secret"), events::add);
        System.out.println("payments as the cashier: login " + ((BaseResult) events.poll(10, TimeUnit.SECONDS))
                .resultType);
        // Each callback path posts one String; onResult gives "<type>[ <code>] RRN <rrn> <status>"
        // when data has an RRN, else the type with its description, with bonus spending and
        // balance appended when bonuses were spent.
        TransactionCallback callback = new TransactionCallback() {
            @Override
            public void onTransactionDataReceived(TransactionData transactionData) {
                events.add("data ready: amount " + transactionData.getTransactionAmount()
                        + (transactionData.getApplicationId() == null ? "" : ", application "
                        + transactionData.getApplicationLabel() + " " + transactionData.getApplicationId()));
            }

            @Override
            public void onQrContentReceived(String qrContent) {
                events.add(qrContent);
            }

            @Override
            public void onResult(BaseResult result, TransactionData data) {
                events.add(result.resultType + (result.code == null ? "" : " " + result.code)
                        + (data == null || data.getRrn() == null
                        ? (result.description == null ? "" : " (" + result.description + ")")
                        : " RRN " + data.getRrn() + " " + data.getTransactionStatusInformation()
                        + (data.getBonusesAmount() == null ? "" : ", bonuses spent " + data.getBonusesAmount()
                        + ", balance after " + data.getBonusBalanceAfterOperation())));
            }
        };
        dispatcher.performTransaction(cash(), callback);
        System.out.println("performTransaction (cash 100.00): " + events.poll(10, TimeUnit.SECONDS));
        // The bonus amount 2000 (printed as 20.00) and the customer's phone are set before
        // processOnlineTransaction sends the payment.
        dispatcher.setGoBonusAmount(result -> events.add(result.resultType), 2000L);
        System.out.println("setGoBonusAmount 20.00: " + events.poll(10, TimeUnit.SECONDS));
        TransactionUserData customer = new TransactionUserData();
        customer.phone = "+79990000001";
        dispatcher.sendTransactionUserData(customer);
        dispatcher.processOnlineTransaction(false);
        System.out.println("processOnlineTransaction: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.tryToRepeatExecuteLastRequestInTransaction();
        System.out.println("tryToRepeatExecuteLastRequestInTransaction: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.completeTransaction();
        System.out.println("completeTransaction: done");

        // A dynamic-QR payment of 30000 for order A-2, reused for two attempts.
        TransactionRequest qr = new TransactionRequest();
        qr.paymentInstrument = PIDataType.DYNAMIC_QR;
        qr.orderId = "A-2";
        qr.amount = 30000;
        dispatcher.performTransaction(qr, callback);
        // The data-ready event is discarded; processOnlineTransaction then posts the QR content
        // through onQrContentReceived, read back as a String.
        events.poll(10, TimeUnit.SECONDS);
        dispatcher.processOnlineTransaction(false);
        String pending = (String) events.poll(10, TimeUnit.SECONDS);
        dispatcher.revertCurrentOperation((result, data) -> events.add(result.resultType + " RRN " + data.getRrn()
                + " " + data.getTransactionStatusInformation()), RevertMode.FULL);
        System.out.println("QR payment reverted while PENDING: " + events.poll(10, TimeUnit.SECONDS)
                + "; the customer pays then: " + server.payments.payByQr(pending));
        dispatcher.completeTransaction();
        // Second attempt with the same request: the customer pays first, then repeating the last
        // request fetches the payment's new state.
        dispatcher.performTransaction(qr, callback);
        events.poll(10, TimeUnit.SECONDS);
        dispatcher.processOnlineTransaction(false);
        String qrContent = (String) events.poll(10, TimeUnit.SECONDS);
        System.out.println("QR payment of order A-2: show " + qrContent + "; the customer pays: "
                + server.payments.payByQr(qrContent));
        dispatcher.tryToRepeatExecuteLastRequestInTransaction();
        System.out.println("QR payment: " + events.poll(10, TimeUnit.SECONDS));
        // The paid QR payment is reverted in full before the transaction is completed.
        dispatcher.revertCurrentOperation((result, data) -> events.add(result.resultType + " RRN " + data.getRrn()),
                RevertMode.FULL);
        System.out.println("revertCurrentOperation: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.completeTransaction();

        // pay returns the data-ready text and the result text; index 1 is the server's result.
        String paid = pay(dispatcher, cash(), null, callback, events)[1];
        // requestReversal has no callback of its own; its answer comes through the callback given
        // to performTransaction inside pay.
        dispatcher.requestReversal(RevertMode.FULL);
        System.out.println("requestReversal of " + paid + ": " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.completeTransaction();
        pay(dispatcher, cash(), null, callback, events);
        dispatcher.completeTransaction();
        // A fresh cash request reverts the last completed cash payment, answering through the same
        // callback.
        dispatcher.externalRevertLastOperation(cash(), callback, RevertMode.FULL);
        System.out.println("externalRevertLastOperation: " + events.poll(10, TimeUnit.SECONDS));

        dispatcher.makePaymentFirstStep(result -> events.add(result.resultType), false);
        System.out.println("makePaymentFirstStep: " + events.poll(10, TimeUnit.SECONDS));
        GoBonusOrder bonusOrder = new GoBonusOrder();
        bonusOrder.phone = "+79990000001";
        dispatcher.requestGoBonusAmountOfBonuses(bonusOrder, (result, balance) -> events.add(result.resultType
                + ", balance " + balance));
        System.out.println("requestGoBonusAmountOfBonuses: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.getTransactionsList(new TransactionsListFilter(), result -> events.add(result.getResultType()
                + ", " + result.getTransactions().size() + " transactions"));
        System.out.println("getTransactionsList: " + events.poll(10, TimeUnit.SECONDS));
        TransactionsListData listData = new TransactionsListData();
        listData.email = "accountant@example.org";
        dispatcher.sendTransactionsList(listData, result -> events.add(result.resultType));
        System.out.println("sendTransactionsList: " + events.poll(10, TimeUnit.SECONDS));
        RrnParameterHolder rrn = new RrnParameterHolder();
        rrn.rrn = "999999999999";
        dispatcher.getTransactionDetails(rrn, (result, transaction) -> events.add(result.resultType + " "
                + result.code));
        System.out.println("getTransactionDetails (unknown RRN): " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.getOrder(new FindOrderParameterHolder(), (result, orders) -> events.add(result.resultType + ", "
                + orders.size() + " orders"));
        System.out.println("getOrder: " + events.poll(10, TimeUnit.SECONDS));
        ResendReceiptRequest resend = new ResendReceiptRequest();
        resend.rrn = "100000000001";
        resend.email = "buyer@example.org";
        dispatcher.resendReceipt(resend, result -> events.add(result.resultType));
        System.out.println("resendReceipt: " + events.poll(10, TimeUnit.SECONDS) + "; outbox " + server.payments.outbox);
        // Card payments: card data on the external reader SN-200; on this smart POS, payments on the terminal's own
        // reader with the PIN entered on the virtual PIN pad's buttons.
        CardReaderStandIn.Reader external = CardReaderStandIn.reader("SN-200");
        external.connect();
        external.presentCard(new CardReadData("4111111111111111", "3012", null, "CHIP"));
        CardDataRights rights = new CardDataRights();
        rights.cardReader = CardReaderType.EXTERNAL;
        dispatcher.getCardData(rights, (result, card) -> events.add(result.resultType + ", card "
                + card.getCardNumber() + " expires " + card.getCardExpiryDate()), null);
        System.out.println("getCardData: " + events.poll(10, TimeUnit.SECONDS));
        // A NATIVE reader POS-1 for payments on the terminal's own reader.
        CardReaderStandIn.Reader own = CardReaderStandIn.add("POS-1", CardReaderType.NATIVE);
        own.connect();
        // A chip card with two applications offered for manual selection, in this order.
        CardReadData visa = new CardReadData("4111111111111111", "3012", null, "CHIP",
                new ApplicationIdForManualSelection("VISA CREDIT", "A0000000031010", false),
                new ApplicationIdForManualSelection("VISA ELECTRON", "A0000000032010", false));
        own.presentCard(visa);
        TransactionRequest card = new TransactionRequest();
        card.paymentInstrument = PIDataType.CARD;
        card.cardReader = CardReaderType.NATIVE;
        card.amount = 25000;
        // the card's second application chosen; a PIN first of a length the terminal does not allow (4 or 6 only)
        dispatcher.performTransaction(card, callback);
        // Index 1 is chosen; enterPin then taps the PIN on the virtual pad.
        dispatcher.setApplicationIdIndex(1);
        // Five digits is not among the allowed lengths 4 and 6, so the 1-second poll is expected
        // to return null and print "not confirmed"; the data-ready event is awaited after the
        // four-digit PIN.
        enterPin(dispatcher, "12345");
        System.out.println("card payment, PIN of 5 digits: "
                + (events.poll(1, TimeUnit.SECONDS) == null ? "not confirmed" : "confirmed"));
        enterPin(dispatcher, "1234");
        System.out.println("card payment, PIN of 4 digits: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.processOnlineTransaction(false);
        // String.valueOf makes a timed-out poll print "null" instead of failing; the string is
        // split for its RRN below.
        String cardPaid = String.valueOf(events.poll(10, TimeUnit.SECONDS));
        System.out.println("card payment: " + cardPaid);
        dispatcher.completeTransaction();
        own.presentCard(visa);
        dispatcher.performTransaction(card, callback);
        // Index 2 is set on a card that offers two applications.
        dispatcher.setApplicationIdIndex(2);
        enterPin(dispatcher, "1234");
        System.out.println("card payment with application index 2: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.completeTransaction();
        // A magnetic-stripe read while the settings disable the stripe.
        own.presentCard(new CardReadData("4111111111111111", "3012", null, CardReadData.MAGNETIC_STRIPE));
        dispatcher.performTransaction(card, callback);
        System.out.println("card payment, the stripe swiped: " + events.poll(10, TimeUnit.SECONDS));
        dispatcher.completeTransaction();
        // a refund of the card payment with another card, then its cancel with its own card
        own.presentCard(new CardReadData("5500000000000004", "3012", null, "CHIP"));
        TransactionRequest refund = new TransactionRequest();
        refund.paymentInstrument = PIDataType.CARD;
        refund.cardReader = CardReaderType.NATIVE;
        refund.transactionType = TransactionTypeConv.REFUND;
        refund.amount = 25000;
        // The RRN is the third word of the payment's result text: "<type> RRN 100000000009
        // APPROVED" splits into <type>, RRN, 100000000009, APPROVED. This holds only when the
        // result has no code, since a code would take the second place.
        refund.rrn = cardPaid.split(" ")[2];
        System.out.println("card refund with another card: " + pay(dispatcher, refund, "0000", callback, events)[1]);
        dispatcher.completeTransaction();
        own.presentCard(visa);
        // The same request is reused as a CANCEL, with the original card and PIN 1234.
        refund.transactionType = TransactionTypeConv.CANCEL;
        System.out.println("card CANCEL (reverted in full): " + pay(dispatcher, refund, "1234", callback, events)[1]);
        dispatcher.completeTransaction();
        own.presentCard(new CardReadData("4012888888881881", "3012", null, "CHIP"));
        System.out.println("card payment with a blocked card: " + pay(dispatcher, card, "1111", callback, events)[1]);
        dispatcher.completeTransaction();

        // The totals object itself goes into the queue and is cast back below.
        dispatcher.xReport(result -> events.add(result.getTotalResultData()));
        TotalResultData totals = (TotalResultData) events.poll(10, TimeUnit.SECONDS);
        System.out.println("xReport: payments " + totals.getPaymentsInfo().getOperationsNumber() + ", reversals "
                + totals.getReversalsInfo().getOperationsNumber() + ", total "
                + totals.getTotalResultInfoData().getOperationsAmount());
        // Only the first entry of the close-day list is read, for its batch number and
        // resultsMatch.
        dispatcher.closeDay(result -> events.add(result.getResultType() + ", batch "
                + result.getCloseDayResponseInfoList().get(0).getBatchNumber() + " closed; resultsMatch "
                + result.getCloseDayResponseInfoList().get(0).getResultsMatch()));
        System.out.println("closeDay: " + events.poll(10, TimeUnit.SECONDS));
    }

    /**
     * Prepares a payment (tapping the PIN on the virtual PIN pad when one is given) and sends it online; returns what
     * the callback reported: the transaction's data, then the processing server's result.
     */
    private static String[] pay(ServiceDispatcher dispatcher, TransactionRequest request, String pin,
                                TransactionCallback callback, BlockingQueue<Object> events) throws InterruptedException {
        // Order: start the transaction, tap the PIN if given, read the data-ready event, then go
        // online and read the result.
        dispatcher.performTransaction(request, callback);
        if (pin != null) {
            enterPin(dispatcher, pin);
        }
        // String.valueOf turns a timed-out poll's null into "null" instead of failing.
        String data = String.valueOf(events.poll(10, TimeUnit.SECONDS));
        dispatcher.processOnlineTransaction(false);
        return new String[]{data, String.valueOf(events.poll(10, TimeUnit.SECONDS))};
    }

    /** Lays out the virtual PIN pad's buttons on a screen, and taps clean, the PIN and confirm. */
    private static void enterPin(ServiceDispatcher dispatcher, String pin) {
        // A fresh set-up Activity per call hosts the buttons and receives the pad's click
        // listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // keys[0] to keys[9] are the digit buttons; the builder gets 1 to 9, then 0, then
        // keys[10], keys[11] and keys[12]. keys[12] is tapped first as clean and keys[11] last as
        // confirm; keys[10] is never tapped.
        Button[] keys = new Button[13];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = new Button(activity);
        }
        dispatcher.addPinPadButtons(new ButtonKeyboardDto.Builder(keys[1], keys[2], keys[3], keys[4], keys[5],
                keys[6], keys[7], keys[8], keys[9], keys[0], keys[10], keys[11], keys[12], 0).build());
        // Additional data with an empty map, added before the listener is attached.
        dispatcher.addAdditionalData(new VirtualPinKeyboardData.Builder(new HashMap<>()).build());
        // The click listener is attached before any button is clicked.
        dispatcher.addPinpadClickListener(activity);
        keys[12].performClick();
        // Each digit maps to its button by subtracting '0': "1234" taps keys[1], keys[2], keys[3],
        // keys[4]. A character other than 0 to 9 would tap a wrong button or index outside the
        // array.
        for (char digit : pin.toCharArray()) {
            keys[digit - '0'].performClick();
        }
        keys[11].performClick();
    }

    /**
     * A cash request of 10000, which the payment labels print as 100.00.
     */
    private static TransactionRequest cash() {
        TransactionRequest cash = new TransactionRequest();
        cash.paymentInstrument = PIDataType.CASH;
        cash.amount = 10000;
        return cash;
    }

    /** Card readers, terminal keys, bar codes and smart-POS operations, on the card-reader stand-in. */
    private static void cardReaderJobs(ServiceDispatcher dispatcher) throws Exception {
        // take() waits with no timeout, so a job that never answers blocks the run.
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        dispatcher.getCardReaderTypesForTransaction(answers::add);
        System.out.println("getCardReaderTypesForTransaction (no reader in reach): " + readers(answers.take()));
        // Two external readers, so setCardReaderToUse offers devices to choose from.
        CardReaderStandIn.add("SN-100", CardReaderType.EXTERNAL);
        CardReaderStandIn.Reader reader = CardReaderStandIn.add("SN-200", CardReaderType.EXTERNAL);
        System.out.println("getInformationAboutCardReaders: " + dispatcher.getInformationAboutCardReaders().size());
        // This listener stays installed: selectCardReader, which has no callback, answers through
        // it, and so does tryToReconnect below.
        dispatcher.setCardReaderToUse(new CardReaderToUseData(CardReaderType.EXTERNAL), answers::add);
        System.out.println("setCardReaderToUse: choose from "
                + ((CardReaderTypesResult) answers.take()).devicesToSelect);
        dispatcher.selectCardReader(new SelectedCardReaderData("SN-200"));
        System.out.println("selectCardReader SN-200: " + readers(answers.take()));
        dispatcher.getCardReaderTypesForInformation(answers::add);
        System.out.println("getCardReaderTypesForInformation: " + readers(answers.take()));
        dispatcher.getCardReaderInformation(CardReaderType.EXTERNAL,
                result -> answers.add(result.getSerialNumber() + " " + result.getVersions()));
        System.out.println("getCardReaderInformation: " + answers.take());
        reader.disconnect();
        dispatcher.tryToReconnectForRepeatLastRequestInTransaction(answers::add, CardReaderStandIn.connector(),
                "SN-200");
        System.out.println("tryToReconnectForRepeatLastRequestInTransaction: " + readers(answers.take()));
        reader.disconnect();
        dispatcher.tryToReconnect(CardReaderStandIn.connector(), "SN-200");
        // the listener installed above still answers (it is never removed)
        System.out.println("tryToReconnect: " + readers(answers.take()) + "; connected = " + reader.isConnected());
        // The bar code is presented before scanBarCode reads it.
        reader.presentBarCode("4600000000013");
        dispatcher.scanBarCode(CardReaderStandIn.connector(),
                (result, code) -> answers.add(result.resultType + " " + code),
                new ScanBarCodeScreenDataInput.Builder().setTitleBarText("Scan the code").build());
        System.out.println("scanBarCode: " + answers.take());
        dispatcher.completeCardReaderOperation(CardReaderStandIn.connector(), result -> answers.add(result.resultType));
        System.out.println("completeCardReaderOperation: " + answers.take());
        dispatcher.getOperationParameters(new OperationParametersRequest("PURCHASE"),
                (result, parameters) -> answers.add(result.resultType + " " + parameters));
        System.out.println("getOperationParameters PURCHASE: " + answers.take());

        // The requirement sign is set true before both flags are read.
        dispatcher.saveTerminalKeysInitializationRequirementSign(true);
        System.out.println("isNeedInitializeTerminalKeys: " + dispatcher.isNeedInitializeTerminalKeys()
                + "; isTerminalKeysInitialized: " + dispatcher.isTerminalKeysInitialized());
        // The callback queues a two-element array of working key and checksum, used by both load
        // requests below.
        dispatcher.initializeTerminalKeys("SN-200", "zone-1",
                (result, key, checksum) -> answers.add(new String[]{key, checksum}));
        String[] workingKey = (String[]) answers.take();
        System.out.println("initializeTerminalKeys: working key " + workingKey[0] + ", checksum " + workingKey[1]
                + "; isTerminalKeysInitialized: " + dispatcher.isTerminalKeysInitialized());
        // The checksum "000000" is not the one returned above, which the label prints as a bad
        // checksum.
        dispatcher.sendLoadTerminalKeysRequest(EnumSet.of(TerminalKeyType.PIN), workingKey[0], "000000",
                (result, keys) -> answers.add(result.resultType + " " + result.code));
        System.out.println("sendLoadTerminalKeysRequest, bad checksum: " + answers.take());
        // The real checksum for PIN and MAC; this callback queues the key list itself.
        dispatcher.sendLoadTerminalKeysRequest(EnumSet.of(TerminalKeyType.PIN, TerminalKeyType.MAC), workingKey[0],
                workingKey[1], (result, keys) -> answers.add(keys));
        @SuppressWarnings("unchecked")
        List<TerminalKey> keys = (List<TerminalKey>) answers.take();
        System.out.println("sendLoadTerminalKeysRequest: " + keys.size() + " keys");
        dispatcher.loadTerminalKeys(keys, CardReaderStandIn.connector(),
                (result, loaded) -> answers.add(result.resultType));
        System.out.println("loadTerminalKeys: " + answers.take() + "; the reader holds " + reader.keys.keySet());

        // As at the end of PrinterJobs, the manufacturer is changed and TerminalSystemService
        // registered before smart-POS operations on the NATIVE reader; blockingGet waits on this
        // thread for the result.
        ShadowBuild.setManufacturer("melmerio");
        TerminalSystemService.register(RuntimeEnvironment.getApplication());
        System.out.println("performSmartposOperationsList: " + dispatcher.performSmartposOperationsList(
                Arrays.asList(SmartposOperation.INIT_SYSTEM, SmartposOperation.READ_VERSIONS), CardReaderType.NATIVE)
                .blockingGet().data.answers);
    }

    /**
     * Formats a CardReaderTypesResult as its result type, then type and serial number of each
     * reader, such as "<type> EXTERNAL SN-100 EXTERNAL SN-200"; when cardReaders is null only the
     * result type is given.
     */
    private static String readers(Object answer) {
        CardReaderTypesResult result = (CardReaderTypesResult) answer;
        StringBuilder text = new StringBuilder(String.valueOf(result.resultType));
        if (result.cardReaders != null) {
            result.cardReaders.forEach(
                    info -> text.append(' ').append(info.type).append(' ').append(info.serialNumber));
        }
        return text.toString();
    }
}
