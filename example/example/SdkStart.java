package example;

import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.DEBUGGER;
import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.EMULATOR;
import static ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks.ROOT;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.LoggersLevel;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.NetworkConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SafetyNetCheckConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConfiguration;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecksConfiguration;
import standin.host.MemoryPreferences;
import standin.processing.ProcessingServer;

/**
 * The SDK's start: the processing-server stand-in on a free localhost port, then ServiceDispatcher's
 * init (under Robolectric), its self-services, SafetyNet, a security report and shutdown, each printed.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(SdkStart.class);
        result.getFailures().forEach(failure -> System.out.println("failed: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        try (ProcessingServer server = new ProcessingServer()) {
            System.out.println("processing server stand-in: " + server.url());
            ConfigurationSettings settings = new ConfigurationSettings.Builder()
                    .networkConfiguration(new NetworkConfiguration.Builder().serverUrl(server.url()).build())
                    .securityConfiguration(new SecurityConfiguration.Builder()
                            .safetyNetCheckConfiguration(new SafetyNetCheckConfiguration.Builder()
                                    .needCheck(true).safetyNetApiKey("example-api-key").build())
                            .securityConstraintChecksConfiguration(new SecurityConstraintChecksConfiguration.Builder()
                                    .securityChecksIntervalSeconds(60)
                                    .securityConstraintChecks(new SecurityConstraintChecks[]{ROOT, DEBUGGER, EMULATOR})
                                    .build())
                            .build())
                    .build();
            BlockingQueue<Object> bus = new LinkedBlockingQueue<>();
            ServiceDispatcher dispatcher = new ServiceDispatcher();
            dispatcher.init(RuntimeEnvironment.getApplication(), "en", () -> System.out.println("session expired"),
                    () -> System.out.println("security violation reported"), server.url(), settings, bus::add,
                    new MemoryPreferences(), LoggersLevel.INFO, error -> System.out.println("API error: " + error),
                    false, null);
            System.out.println("init: done; authorized = " + dispatcher.isAuthorized());

            dispatcher.startSelfServices();
            System.out.println("startSelfServices: ROOT, DEBUGGER, EMULATOR checked every 60 s");

            dispatcher.startSafetyNetServices();
            BaseResult attestation = (BaseResult) bus.poll(30, TimeUnit.SECONDS);
            System.out.println("startSafetyNetServices: attestation " + attestation.resultType
                    + (attestation.description == null ? "" : " (" + attestation.description + ")"));

            CountDownLatch reported = new CountDownLatch(1);
            dispatcher.sendSecurityConstraintsBrokenInfo(reported::countDown);
            System.out.println("sendSecurityConstraintsBrokenInfo: finished = " + reported.await(30, TimeUnit.SECONDS)
                    + "; the server recorded " + server.securityReports);
            System.out.println("getServerTime: " + dispatcher.getServerTime());

            dispatcher.shutdown();
            System.out.println("shutdown: done");
        }
    }
}
