/*
 * Exercises ServiceDispatcher's login, activation, session and configuration calls against a
 * ProcessingServer running locally under Robolectric. Each test gets a new server and a dispatcher
 * whose init points both the network and monitoring configuration at that server. Calls that
 * answer through a callback are made blocking by await, which waits up to ten seconds for the
 * first answer. Assertions then check both sides: what the dispatcher's holders report, and what
 * the server's authorizationDesk recorded (monitoring reports, sent activation codes, exchanged
 * keys, issued nonces).
 */
package ru.fenvavo.mpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import T_T.abouir.T_T.ActivationData;
import T_T.abouir.T_T.ActivationType;
import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.ConfigurationRequester;
import T_T.abouir.T_T.LicenseResult;
import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.LoginAndTokenRequest;
import T_T.abouir.T_T.LoginResult;
import T_T.abouir.T_T.MerchantUsersRequest;
import T_T.abouir.T_T.MerchantUsersResult;
import T_T.abouir.T_T.NonceResult;
import T_T.abouir.T_T.ReaderAuthorizationRequest;
import T_T.abouir.T_T.SecureStorageFactory;
import T_T.abouir.T_T.StepParameters;
import T_T.abouir.T_T.StepParamsRequest;
import T_T.abouir.T_T.StepParamsResult;
import T_T.abouir.T_T.TerminalConfigurationRequest;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.MonitoringConfiguration;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import ru.fenvavo.mpos.service.network.DeviceIdHolder;
import standin.processing.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherAuthorizationTest {
    /**
     * Replaced in each start and closed in stop, so every test talks to its own server.
     */
    private ProcessingServer server;
    /**
     * JUnit makes a new test instance per test method, so each test also gets a dispatcher with no
     * earlier login or configuration.
     */
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();

    @Before
    public void start() throws Exception {
        // Must run before init: startServer clears NetworkManager.instance, so the following init
        // builds it for this server's URL rather than reusing one from an earlier test.
        server = DispatcherSetUp.startServer();
        // Monitoring is switched on and aimed at the same server, which is what lets the first
        // test find a monitoring report after login.
        DispatcherSetUp.init(dispatcher, server, new ConfigurationSettings.Builder()
                .monitoringConfiguration(new MonitoringConfiguration.Builder().needMonitoringRequest(true)
                        .monitoringServerUrl(server.url()).build()));
    }

    @After
    public void stop() {
        server.close();
    }

    /** Runs an asynchronous job and returns what its callback received. */
    private static <T> T await(Consumer<Consumer<T>> job) throws InterruptedException {
        // The queue is unbounded, so the callback's add never blocks, whichever thread the
        // dispatcher answers on.
        BlockingQueue<T> results = new LinkedBlockingQueue<>();
        job.accept(results::add);
        // poll gives null after ten seconds, and assertNotNull turns a callback that never came
        // into a failure. Only the first answer is returned; any later ones are left in the queue.
        T result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull(result);
        return result;
    }

    private LoginResult login(String login, String password) throws InterruptedException {
        // done::accept adapts the plain Consumer to the dispatcher's own callback type.
        return await(done -> dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest(login, password),
                done::accept));
    }

    @Test
    public void loginWithPasswordAuthorizesAndStoresTheUserAndSession() throws Exception {
        LoginResult result = login("cashier", "cashier-secret");

        assertEquals(ResultType.SUCCESSFUL, result.resultType);
        assertTrue(dispatcher.isAuthorized());
        assertEquals("cashier", dispatcher.getDynamicDataHolder().getSessionDataHolder().getLogin());
        assertEquals(result.session, dispatcher.getLastUsedSession());
        UserData user = dispatcher.getLastActivatedUser();
        assertEquals("Anna Petrova", user.getName());
        assertEquals(result.user.getToken(), user.getToken());
        // The monitoring report arrives separately from the login answer, so this waits up to 50 ×
        // 100 ms = 5 s for the first one. If none comes, get(0) below fails.
        for (int i = 0; i < 50 && server.authorizationDesk.monitoringReports.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("cashier", server.authorizationDesk.monitoringReports.get(0)
                .getAsJsonObject("data").get("login").getAsString());

        // Clearing authorization must also drop the configuration the login loaded, not just the
        // session.
        dispatcher.clearAuthorization();
        assertFalse(dispatcher.isAuthorized());
        assertNull(dispatcher.getConfiguration());
    }

    @Test
    public void wrongPasswordIsTheServersError() throws Exception {
        // A wrong password has to come back as the server's error code rather than as a local
        // failure.
        LoginResult result = login("cashier", "guess");

        assertEquals(ResultType.WITH_ERROR, result.resultType);
        assertEquals("WRONG_PASSWORD", result.code);
        // A refused login must leave no session in the result or in the dispatcher.
        assertNull(result.session);
        assertFalse(dispatcher.isAuthorized());
        assertNull(dispatcher.getLastUsedSession());
    }

    @Test
    public void loginWithTokenAndWithReaderData() throws Exception {
        // The token comes from a real password login. Clearing authorization afterwards makes the
        // token login start from an unauthorized state.
        String token = login("cashier", "cashier-secret").user.getToken();
        dispatcher.clearAuthorization();

        // An unknown token is refused and must not authorize the dispatcher.
        LoginResult unknown = await(done -> dispatcher.sendLoginAndToken(new LoginAndTokenRequest("cashier", "nope"),
                done::accept));
        assertEquals("UNKNOWN_TOKEN", unknown.code);
        assertFalse(dispatcher.isAuthorized());

        LoginResult byToken = await(done -> dispatcher.sendLoginAndToken(new LoginAndTokenRequest("cashier", token),
                done::accept));
        assertEquals(ResultType.SUCCESSFUL, byToken.resultType);
        assertTrue(dispatcher.isAuthorized());

        // Reader authorization runs while already logged in as cashier. It must switch the session
        // to the user the reader data belongs to, without clearing first.
        LoginResult byReader = await(done -> dispatcher.sendReaderAuthorizationData(
                new ReaderAuthorizationRequest("RD-2001", "5f1c9a7e"), done::accept));
        assertEquals("manager", byReader.user.getLogin());
        assertEquals("manager", dispatcher.getDynamicDataHolder().getSessionDataHolder().getLogin());
    }

    @Test
    public void configurationQueriesReadWhatTheLoginLoaded() throws Exception {
        // Before any login, every query answers null, false or empty rather than throwing.
        assertNull(dispatcher.getConfiguration());
        assertFalse(dispatcher.hasPaymentInstruments());
        assertTrue(dispatcher.getAllowedOperationsList().isEmpty());
        assertNull(dispatcher.getMerchantData());

        login("cashier", "cashier-secret");

        assertEquals("T-0001", dispatcher.getConfiguration().getTerminalId());
        assertEquals("Coffee Point", dispatcher.getMerchantData().merchantName);
        assertEquals(Collections.singletonList(OperationType.ONLINE_REGISTRATION),
                dispatcher.getAllowedOperationsList());
        // Card payments are allowed with PIN access; other instruments or access kinds are not.
        assertTrue(dispatcher.hasPaymentInstruments());
        assertTrue(dispatcher.isPaymentInstrumentsAllowed(PIDataType.CARD));
        assertFalse(dispatcher.isPaymentInstrumentsAllowed(PIDataType.ALIPAY));
        assertTrue(dispatcher.isPaymentInstrumentAccess(PIDataType.CARD, PIDataTypeAccess.PIN));
        assertFalse(dispatcher.isPaymentInstrumentAccess(PIDataType.CASH, PIDataTypeAccess.PIN));
        assertEquals("card-payment", dispatcher.getPaymentWorkFlow().get(0).getId());
        assertEquals("RUB", dispatcher.getCurrencyDataHolder().currency.getIsoAlphabeticCode());
    }

    @Test
    public void theSessionExpiresALifetimeAfterTheLastAnswerWithTheAuthorizationClearedFirst() throws Exception {
        // Records isAuthorized at the moment the expiry handler runs. Receiving FALSE therefore
        // proves authorization was cleared before the handler was called.
        BlockingQueue<Boolean> expired = new LinkedBlockingQueue<>();
        // A second init replaces the one from start: it adds the expiry handler and leaves out
        // monitoring.
        dispatcher.init(RuntimeEnvironment.getApplication(), "ru", () -> expired.add(dispatcher.isAuthorized()),
                () -> { }, server.url(), DispatcherSetUp.settings(server, new ConfigurationSettings.Builder()),
                message -> { }, DispatcherSetUp.preferences(), LoggersLevel.INFO, null, false, null);
        // Trace with a 3 s lifetime: login at 0 s, another answer at about 1.5 s. Had the lifetime
        // been counted from login, expiry would fall at 3 s, inside the 2 s poll below. Counted
        // from the last answer, it falls at about 4.5 s, after that poll, so the second poll
        // catches it.
        server.authorizationDesk.sessionLifetimeSeconds = 3;
        login("cashier", "cashier-secret");
        Thread.sleep(1500);

        await(done -> dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(), done::accept));
        assertNull(expired.poll(2, TimeUnit.SECONDS));
        assertTrue(dispatcher.isAuthorized());

        assertEquals(Boolean.FALSE, expired.poll(10, TimeUnit.SECONDS));
        assertFalse(dispatcher.isAuthorized());
    }

    @Test
    public void loadTerminalConfigurationRefillsTheHolders() throws Exception {
        // Without a session, the server's UNKNOWN_SESSION code is passed through.
        BaseResult withoutSession = await(done -> dispatcher.loadTerminalConfiguration(
                new TerminalConfigurationRequest(), done::accept));
        assertEquals("UNKNOWN_SESSION", withoutSession.code);

        login("cashier", "cashier-secret");
        // Emptying the holder first shows the call refills it, rather than the data left from
        // login passing the check.
        dispatcher.getDynamicDataHolder().getConfigurationDataHolder().clear();
        BaseResult result = await(done -> dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(),
                done::accept));

        assertEquals(ResultType.SUCCESSFUL, result.resultType);
        assertEquals("T-0001", dispatcher.getConfiguration().getTerminalId());
    }

    @Test
    public void eachUserGetsTheConfigurationOfTheirMerchant() throws Exception {
        // A different user must get their own merchant's terminal and merchant data, not the
        // cashier's.
        login("baker", "baker-secret");
        assertEquals("T-0002", dispatcher.getConfiguration().getTerminalId());
        assertEquals("Bakery Corner", dispatcher.getMerchantData().merchantName);
        // the bakery takes no cards, so it has no terminal keys to initialise
        assertFalse(dispatcher.isNeedInitializeTerminalKeys());
        // With no key requirement, the keys count as initialised.
        assertTrue(dispatcher.isTerminalKeysInitialized());
    }

    @Test
    public void merchantUsersAreThoseOfTheLoggedInMerchant() throws Exception {
        login("cashier", "cashier-secret");

        MerchantUsersResult result = await(done -> dispatcher.getMerchantUsers(new MerchantUsersRequest(),
                done::accept));

        // Sorting keeps the check independent of the order in which the server lists users.
        assertEquals(Arrays.asList("cashier", "manager"),
                result.users.stream().map(UserData::getLogin).sorted().collect(Collectors.toList()));
        // The merchant's user list must not carry tokens.
        assertNull(result.users.get(0).getToken());
    }

    @Test
    public void checkConnectionOpensOnlineRegistrationBeforeLogin() throws Exception {
        // Before checkConnection, no activation type is known and online registration is not
        // allowed.
        assertTrue(dispatcher.getAllowedActivationTypes().isEmpty());
        assertFalse(dispatcher.isOperationAllowed(OperationType.ONLINE_REGISTRATION));

        BaseResult result = await(done -> dispatcher.checkConnection(done::accept));

        assertEquals(ResultType.SUCCESSFUL, result.resultType);
        // checkConnection loads the activation types in the server's order and opens online
        // registration without logging in. The allowed-operations list stays empty until a login
        // loads the configuration.
        assertEquals(Arrays.asList(ActivationType.SMS, ActivationType.EMAIL), dispatcher.getAllowedActivationTypes());
        assertFalse(dispatcher.isAuthorized());
        assertTrue(dispatcher.isOperationAllowed(OperationType.ONLINE_REGISTRATION));
        assertTrue(dispatcher.getAllowedOperationsList().isEmpty());
    }

    @Test
    public void activationChecksTheIssuedCodeAndLogsTheNewUserIn() throws Exception {
        // The same ActivationData goes through every step: the first step fills activationId, then
        // code is set and then password.
        ActivationData activation = new ActivationData(ActivationType.SMS, "waiter");
        BaseResult firstStep = await(done -> dispatcher.sendActivationFirstStepData(activation, done::accept));
        assertEquals(ResultType.SUCCESSFUL, firstStep.resultType);
        assertNotNull(activation.activationId);

        String issued = server.authorizationDesk.sentCodes.get("waiter");
        // Picks a code that surely differs from the issued one: 000001 if the issued code is
        // 000000, otherwise 000000.
        activation.code = issued.equals("000000") ? "000001" : "000000";
        BaseResult wrong = await(done -> dispatcher.sendActivationCode(activation, done::accept));
        assertEquals("WRONG_CODE", wrong.code);

        activation.code = issued;
        BaseResult right = await(done -> dispatcher.sendActivationCode(activation, done::accept));
        assertEquals(ResultType.SUCCESSFUL, right.resultType);

        activation.password = "waiter-secret";
        LoginResult confirmed = await(done -> dispatcher.confirmActivation(activation, done::accept));
        assertEquals(ResultType.SUCCESSFUL, confirmed.resultType);
        assertTrue(dispatcher.isAuthorized());
        assertEquals("waiter", dispatcher.getLastActivatedUser().getLogin());
        // Confirmation stored the password, so a fresh password login for the new user succeeds.
        assertEquals(ResultType.SUCCESSFUL, login("waiter", "waiter-secret").resultType);
    }

    @Test
    public void exchangeKeysAgreesTheServersKey() throws Exception {
        // The key agreed for this device must end up in secure storage under EXCHANGED_KEY, equal
        // to what the server recorded for DeviceIdHolder.deviceId.
        BaseResult result = await(done -> dispatcher.exchangeKeys(done::accept));

        assertEquals(ResultType.SUCCESSFUL, result.resultType);
        String stored = SecureStorageFactory.create(RuntimeEnvironment.getApplication(), false)
                .get(ConfigurationRequester.EXCHANGED_KEY);
        assertEquals(server.authorizationDesk.exchangedKeys.get(DeviceIdHolder.deviceId), stored);
    }

    @Test
    public void nonceAndLicenceComeFromTheServer() throws Exception {
        NonceResult nonce = await(done -> dispatcher.generateNonce(done::accept));
        // The nonce must be one the server actually issued, not one made locally.
        assertTrue(server.authorizationDesk.issuedNonces.contains(nonce.nonce));

        LicenseResult licence = await(done -> dispatcher.getLicense(done::accept));
        assertTrue(licence.license.startsWith("Лицензионное соглашение"));
    }

    @Test
    public void stepParamsAreSetAndReadBack() throws Exception {
        // Step parameters need a session, so login comes first.
        login("cashier", "cashier-secret");
        Map<String, String> params = Collections.singletonMap("attempts", "3");

        BaseResult set = await(done -> dispatcher.setStepParams(new StepParameters("card-payment", "PIN", params),
                done::accept));
        StepParamsResult got = await(done -> dispatcher.getStepParams(new StepParamsRequest("card-payment", "PIN"),
                done::accept));
        // Reading a step that was never set gives the server's UNKNOWN_STEP code.
        StepParamsResult unknown = await(done -> dispatcher.getStepParams(new StepParamsRequest("card-payment", "FLY"),
                done::accept));

        assertEquals(ResultType.SUCCESSFUL, set.resultType);
        assertEquals(params, got.stepParameters.params);
        assertEquals("UNKNOWN_STEP", unknown.code);
    }

    @Test
    public void authorizeAndActivateAnswerAtOnce() {
        // A plain list, with no waiting: both calls must answer before they return, or the size
        // would be below 2.
        List<BaseResult> results = new ArrayList<>();
        dispatcher.authorize(results::add);
        dispatcher.activate(results::add);

        assertEquals(2, results.size());
        // Only activate's result type is checked; authorize's answer is only counted.
        assertEquals(ResultType.SUCCESSFUL, results.get(1).resultType);
    }
}
