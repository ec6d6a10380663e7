/*
 * Builds one MposLibrary per test against a ProcessingServer from DispatcherSetUp and the
 * preferences it hands out. Each manager is driven through callbacks that add their results to one
 * blocking queue. Tests read the results back with next() in the order the callbacks fired, so
 * each sequence of asserts must match that order exactly. Operations that need a session call
 * login() first. After each test the dispatcher is shut down and the server closed.
 */
package ru.fenvavo.mpos.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.ServiceLocator;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.CardReaderConfigurationManager;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data.TerminalKeyType;
import ru.fenvavo.mpos.library.features.cashbox.external.CashboxManager;
import ru.fenvavo.mpos.library.features.cashbox.external.EncashmentCallbackHandler;
import ru.fenvavo.mpos.library.features.common.external.data.ActivationType;
import ru.fenvavo.mpos.library.features.common.external.data.Currency;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.configuration.external.GetLicenseCallbackHandler;
import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.extapi.external.OpenExternalAppResult;
import ru.fenvavo.mpos.library.features.preferences.external.SharedPreferencesManager;
import ru.fenvavo.mpos.library.features.printer.external.PrinterManager;
import ru.fenvavo.mpos.library.features.printer.external.data.PrinterStatus;
import ru.fenvavo.mpos.library.features.security.external.SecurityManager;
import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderInformationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.XReportCallbackHandler;
import ru.fenvavo.mpos.service.DispatcherSetUp;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.LogsConfiguration;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.secure.GuardedValue;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterSeries;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.result.CheckConnectionExternalResult;
import ru.fenvavo.mpos.service.result.ExchangeKeysExternalResult;
import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalPayoutData;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;
import standin.cardreader.CardReaderStandIn;
import standin.host.HostApps;
import standin.processing.ProcessingServer;

/**
 * Each manager as a caller reaches it: through MposLibrary, on the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MposLibraryTest {
    private ProcessingServer server;
    private MposLibrary library;
    private SharedPreferences preferences;
    /**
     * Shared by all callbacks in a test. Each poll takes the oldest entry, so a result that is
     * never read shifts every later next() by one.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = DispatcherSetUp.startServer();
        preferences = DispatcherSetUp.preferences();
        // The library gets the server's own logs token, so sendLogs is accepted; library(String)
        // builds another library with any token.
        library = library(server.logs.token);
    }

    /**
     * Every argument except the logs token is fixed: language ru, no-op runnables and event
     * handler, INFO logging, and the package names app.store and app.tracker that the store and
     * tracker test works with.
     */
    private MposLibrary library(String logsToken) {
        return new MposLibrary(RuntimeEnvironment.getApplication(), "ru", () -> { }, () -> { }, server.url(),
                DispatcherSetUp.settings(server, new ConfigurationSettings.Builder()
                        .logsConfiguration(new LogsConfiguration.Builder().urlToSend(server.url() + "logs")
                                .authTokenToSend(new GuardedValue(logsToken.toCharArray())).build())),
                event -> { }, preferences, LoggersLevel.INFO, null, false, null, "app.store", "app.tracker");
    }

    @After
    public void stop() {
        // The dispatcher is shut down before the server it sends to is closed.
        library.getServiceDispatcher().shutdown();
        server.close();
    }

    /**
     * The cast to T is unchecked, so a wrong type fails only where the result is used. If no
     * result arrives within ten seconds, this returns null.
     */
    private <T> T next() throws InterruptedException {
        return (T) results.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Sends fixed cashier credentials and takes the answer off the queue unread, so it cannot be
     * mistaken for the next result.
     */
    private void login() throws InterruptedException {
        library.getServiceDispatcher().sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "cashier-secret"),
                results::add);
        next();
    }

    @Test
    public void configurationManager() throws Exception {
        ConfigurationManager manager = library.getConfigurationManager();

        // The language change shows in ServiceLocator.languageHolder once the callback has fired.
        manager.setLanguage("en", results::add);
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        assertEquals("en", ServiceLocator.languageHolder.language);
        // A malformed URL comes back through the callback as WITH_EXCEPTION rather than being
        // thrown.
        manager.setNewServerUrl("not a url", results::add);
        assertEquals(ResultType.WITH_EXCEPTION, this.<Result>next().getResultType());

        // getImei equals the value under device_id, the key DeviceIdHolder writes into these
        // preferences.
        assertEquals(preferences.getString("device_id", null), manager.getImei());
        // Without a login there is no configuration, and the allowed operations list is empty.
        assertNull(manager.getConfiguration());
        assertTrue(manager.getAllowedOperationsList().isEmpty());

        manager.checkConnection(results::add);
        // The activation types are read after checkConnection has answered, and they come as SMS
        // then EMAIL.
        assertTrue(this.<CheckConnectionExternalResult>next().isOnlineRegistration());
        assertEquals(Arrays.asList(ActivationType.SMS, ActivationType.EMAIL), manager.getAllowedActivationTypes());
        // The license text arrives through onLicenseReceived before onResult, which is the order
        // the next two next() calls expect.
        manager.getLicense(new GetLicenseCallbackHandler<Result>() {
            @Override
            public void onLicenseReceived(String license) {
                results.add(license);
            }

            @Override
            public void onResult(Result result) {
                results.add(result);
            }
        });
        assertTrue(this.<String>next().startsWith("Licence agreement"));
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        manager.exchangeKeys(results::add);
        assertEquals(ResultType.SUCCESSFUL, this.<ExchangeKeysExternalResult>next().getResultType());

        // Merchant name and currency are read only after login; the test then takes the second
        // listed currency and makes it current.
        login();
        assertEquals("Coffee Point", manager.getMerchantData().getMerchantName());
        assertEquals("RUB", manager.getCurrency().getIsoAlphabeticCode());
        Currency euro = manager.getCurrencyList().get(1);
        manager.changeCurrency(euro);
        assertEquals(euro, manager.getCurrency());
    }

    @Test
    public void logsManager() throws Exception {
        library.getLogsManager().sendLogs(results::add);
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());

        // A second library with a changed token is refused, and its Result describes "wrong
        // token". stop() shuts down only the main library, so this one is shut down here.
        MposLibrary wrongToken = library(server.logs.token + "-wrong");
        wrongToken.getLogsManager().sendLogs(results::add);
        assertEquals("wrong token", this.<Result>next().getDescription());
        wrongToken.getServiceDispatcher().shutdown();
    }

    @Test
    public void cardReaderConfigurationManager() throws Exception {
        CardReaderConfigurationManager manager = library.getCardReaderConfigurationManager();
        // Each callback adds one thing to the queue: a serial number, the list of devices to
        // choose from, or "none".
        GetCardReaderInformationCallbackHandler information = new GetCardReaderInformationCallbackHandler() {
            @Override
            public void onResult(GetCardReaderInformationResult result) {
                results.add(result.getSerialNumber());
            }

            @Override
            public void onDeviceToConnectSelectionRequested(List<String> devices) {
                results.add(devices);
            }

            @Override
            public void onCardReaderForTransactionGettingCompleted() {
            }

            @Override
            public void onConnectingProcessStarted(String deviceName) {
            }

            @Override
            public void onNoBoundedDevicesFound() {
                results.add("none");
            }

            @Override
            public void onDisconnectedEventReceivedOrCanNotEstablishConnection(boolean event, String deviceName) {
            }
        };
        // With no readers registered, the lookup ends in onNoBoundedDevicesFound.
        CardReaderStandIn.clear();
        manager.getCardReaderInformation(information);
        assertEquals("none", next());

        CardReaderStandIn.add("SN-1", T_T.abouir.T_T.CardReaderType.EXTERNAL);
        CardReaderStandIn.Reader reader = CardReaderStandIn.add("SN-2", T_T.abouir.T_T.CardReaderType.EXTERNAL);
        // Readers are listed in the order added, and getInfo gives the serial.
        assertEquals("SN-2", manager.getInformationAboutCardReaders().get(1).getInfo());
        // With two readers the handler is asked to choose and gets both serials; selectCardReader
        // then finishes with the chosen reader's serial.
        manager.getCardReaderInformation(information);
        assertEquals(Arrays.asList("SN-1", "SN-2"), next());
        manager.selectCardReader("SN-2");
        assertEquals("SN-2", next());

        // Key operations follow a login.
        login();
        manager.initializeTerminalKeys(results::add);
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        // Two key sets, PIN and MAC, leave two keys in the selected reader.
        manager.loadTerminalKeys(results::add, Arrays.asList(EnumSet.of(TerminalKeyType.PIN),
                EnumSet.of(TerminalKeyType.MAC)));
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        assertEquals(2, reader.keys.size());

        // The bar code presented on the reader is what scanBarCode returns.
        reader.presentBarCode("4600000000013");
        manager.scanBarCode(results::add, new ScanBarCodeScreenDataInput.Builder().build());
        assertEquals("4600000000013", next());
        // After the reader is forgotten, initializing keys ends WITH_ERROR.
        manager.forgetReaderFromMemory(() -> results.add("forgotten"));
        assertEquals("forgotten", next());
        manager.initializeTerminalKeys(results::add);
        assertEquals(ResultType.WITH_ERROR, this.<Result>next().getResultType());

        // Setting the first listed reader directly makes the next lookup answer SN-1 without
        // asking to choose.
        manager.setCardReaderTypeToUse(manager.getInformationAboutCardReaders().get(0));
        manager.getCardReaderInformation(information);
        assertEquals("SN-1", next());
    }

    @Test
    public void printerManager() throws Exception {
        PrinterManager manager = library.getPrinterManager();
        // The module is set to ATOL, the type PrinterSeries gives ATOL_30F.
        library.getConfigurationManager().updatePrinterModule(PrinterType.ATOL);

        manager.addNewPrinter(results::add, PrinterSeries.ATOL_30F);
        assertEquals(ResultType.SUCCESSFUL, this.<PrinterResult>next().getResultType());
        assertEquals(PrinterStatus.READY, manager.getPrinterStatus().getPrinterStatus());
        // repeatExecutionLastCommand runs the X report again, so two REPORT_X results arrive.
        manager.printReport(results::add, PrintingType.REPORT_X);
        manager.repeatExecutionLastCommand();
        assertEquals(PrintingType.REPORT_X, this.<PrinterResult>next().getPrintingType());
        assertEquals(PrintingType.REPORT_X, this.<PrinterResult>next().getPrintingType());
        // After completePrintingCheck the printed counter reads 1.
        manager.completePrintingCheck();
        assertEquals(1, library.getServiceDispatcher().getDynamicDataHolder().getCountersPrinterDataHolder().printed.get());

        // With the saved printer name cleared, the fiscal module status ends WITH_ERROR.
        manager.clearSavedPrinterName();
        manager.getFiscalModuleStatus(results::add);
        assertEquals(ResultType.WITH_ERROR, this.<PrinterResult>next().getResultType());

        XReportCallbackHandler<Result> xReport = new XReportCallbackHandler<Result>() {
            @Override
            public void onTransactionsListReceived(List<Transaction> transactions, TotalResultData total) {
                results.add(transactions);
            }

            @Override
            public void notAuthorized() {
                results.add("not authorized");
            }

            @Override
            public void onResult(Result result) {
                results.add(result);
            }
        };
        // Before login the X report calls notAuthorized. After login it delivers an empty
        // transaction list and then a SUCCESSFUL result.
        manager.xReport(xReport);
        assertEquals("not authorized", next());
        login();
        manager.xReport(xReport);
        assertEquals(Collections.emptyList(), next());
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
    }

    @Test
    public void cashboxManager() throws Exception {
        CashboxManager manager = library.getCashboxManager();
        EncashmentCallbackHandler<Result> handler = new EncashmentCallbackHandler<Result>() {
            @Override
            public void onResult(Result result) {
                results.add(result);
            }

            @Override
            public void onError(String additionalInfo) {
                results.add(additionalInfo);
            }

            @Override
            public void onNoBoundedPrinterFound() {
                results.add("no printer");
            }

            @Override
            public void onPrinterForRegistrationGettingCompleted() {
                results.add("printer found");
            }

            @Override
            public void onRequestedReportZ() {
            }
        };
        // The module is set but no printer has been added, so the introduction stops at
        // onNoBoundedPrinterFound.
        library.getConfigurationManager().updatePrinterModule(PrinterType.ATOL);
        manager.sendIntroduction(handler, new ExternalIntroductionData.Builder().currencyAmount(amount(500)).build());
        assertEquals("no printer", next());

        // The result of adding the printer is taken off the queue unread.
        library.getPrinterManager().addNewPrinter(results::add, PrinterSeries.ATOL_30F);
        next();
        // Now the printer is found first, and then the introduction of 500 succeeds.
        manager.sendIntroduction(handler, new ExternalIntroductionData.Builder().currencyAmount(amount(500)).build());
        assertEquals("printer found", next());
        assertEquals(ResultType.SUCCESSFUL, this.<Result>next().getResultType());
        // Half of Long.MAX_VALUE is 4611686018427387903, far above the 500 put in. After the
        // printer is found, the payout fails through onError.
        manager.sendPayOut(handler, new ExternalPayoutData.Builder().currencyAmount(amount(Long.MAX_VALUE / 2)).build());
        assertEquals("printer found", next());
        assertEquals("not enough cash in the drawer", next());
    }

    private static CurrencyAmount amount(long amount) {
        // Every amount in these tests uses ISO numeric currency code 643.
        return new CurrencyAmount.Builder().amount(amount).currencyIsoNumericCode(643).build();
    }

    @Test
    public void sharedPreferencesManager() {
        SharedPreferencesManager manager = library.getSharedPreferencesManager();

        // chain takes the value first, then the key and the type, and addData follows the same
        // order; commit writes the batch.
        manager.chain(42, "answer", Integer.class).addData("text", "word", String.class).commit();

        assertEquals(Integer.valueOf(42), manager.loadData("answer", 0, Integer.class));
        // The data lands in the SharedPreferences given to the library and can be read directly
        // under word.
        assertEquals("text", preferences.getString("word", null));
        // A missing key gives back the default passed in.
        assertEquals("none", manager.loadData("missing", "none", String.class));
    }

    @Test
    public void securityManagerReportsOnlyAFailedCheck() throws Exception {
        SecurityManager manager = library.getSecurityManager();
        ObfuscationChecks[] checks = {ObfuscationChecks.ROOT, ObfuscationChecks.EMULATOR};
        // An empty array of checks is sent first, then the ROOT and EMULATOR checks.
        manager.sendSecurityConstraintsBrokenInfo(new ObfuscationChecks[0]);
        manager.sendSecurityConstraintsBrokenInfo(checks);
        CountDownLatch reported = new CountDownLatch(1);
        // The dispatcher's own report is awaited on the latch; by then the server holds exactly
        // one report from the three calls.
        library.getServiceDispatcher().sendSecurityConstraintsBrokenInfo(reported::countDown);
        assertTrue(reported.await(10, TimeUnit.SECONDS));
        assertEquals(1, server.securityReports.size());

        // After the fingerprint change, the same ROOT and EMULATOR call yields a second report.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15");
        manager.sendSecurityConstraintsBrokenInfo(checks);
        // Polls up to 100 times at 100 ms, about 10 seconds, while the server still has only one
        // report.
        for (int i = 0; i < 100 && server.securityReports.size() == 1; i++) {
            Thread.sleep(100);
        }
        // The second report is sent with requestKind UNAUTHORIZED_SECURITY_INFO.
        assertEquals("UNAUTHORIZED_SECURITY_INFO", server.securityReports.get(1).get("requestKind").getAsString());
    }

    @Test
    public void externalApiManagerOpensAnInstalledApp() {
        ExternalApiManager manager = library.getExternalApiManager();
        // A launcher activity for app.other is registered in the shadow package manager, so that
        // package resolves as installed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("app.other");
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "app.other";
        resolveInfo.activityInfo.name = "app.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);

        assertEquals(OpenExternalAppResult.SUCCESS, manager.openExternalApp("app.other"));
        // The started activity belongs to app.other.
        assertEquals("app.other", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getPackageName());
        // A package with no registered launcher gives APP_NOT_FOUND.
        assertEquals(OpenExternalAppResult.APP_NOT_FOUND, manager.openExternalApp("app.absent"));
        List<String> apps = manager.getAllInstalledApps();
        // The list includes the test application's own package.
        assertTrue(apps.contains(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void externalApiManagerServesTheStoreAndTracker() {
        ExternalApiManager manager = library.getExternalApiManager();
        // Only the store package is installed, with version 2.4.1; the tracker is not.
        HostApps.install("app.store", "2.4.1");

        assertEquals("2.4.1", manager.getExternalStoreVersion());
        assertNull(manager.getExternalTrackerVersion());
        // The missing tracker yields a null version and APP_NOT_FOUND.
        assertEquals(OpenExternalAppResult.APP_NOT_FOUND, manager.openExternalTracker());
        assertEquals(OpenExternalAppResult.SUCCESS, manager.openExternalStore());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Opening the store starts its app.store.MainActivity.
        assertEquals("app.store.MainActivity", application.getNextStartedActivity().getComponent().getClassName());
        manager.startExternalServices();
        // Exactly one service is started, the store's SyncService, since no second one follows.
        assertEquals("app.store.SyncService", application.getNextStartedService().getComponent().getClassName());
        assertNull(application.getNextStartedService());
    }
}
