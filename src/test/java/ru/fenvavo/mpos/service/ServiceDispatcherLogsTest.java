/*
 * Checks how ServiceDispatcher writes, rotates and uploads its log files under Robolectric,
 * against a ProcessingServer started before each test. Each test configures logging through init
 * and starts the self services so that Logger output reaches files in the application's files
 * directory. It then calls sendLogs, which turns the dispatcher's callback into a blocking result.
 * The server's logs endpoint holds one valid token and keeps the bodies it receives in
 * server.logs.received.
 */
package ru.fenvavo.mpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.SendLogsRequest;
import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.LogsConfiguration;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.secure.GuardedValue;
import ru.fenvavo.mpos.service.result.Result;
import standin.processing.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherLogsTest {
    private ProcessingServer server;
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * dispatcher. The assertions look for mpos.log and mpos.log.1 in the Robolectric application's
     * files directory.
     */
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Before
    public void startServer() throws Exception {
        server = DispatcherSetUp.startServer();
    }

    @After
    public void stop() {
        // Runs after every test, including the one that has already called shutdown itself, so
        // shutdown is called a second time there.
        dispatcher.shutdown();
        server.close();
    }

    private void init(String token, boolean enabled) {
        // The 1 KB file limit makes the 40 entries of the first test overflow a single file, which
        // exercises rotation into mpos.log.1. Uploads go to the server's logs path, with the token
        // wrapped in GuardedValue.
        LogsConfiguration logs = new LogsConfiguration.Builder().maxFileLogSizeKb(1).urlToSend(server.url() + "logs")
                .authTokenToSend(new GuardedValue(token.toCharArray())).sendLogsEnabled(enabled).build();
        DispatcherSetUp.init(dispatcher, server, new ConfigurationSettings.Builder().logsConfiguration(logs));
    }

    private Result<?, ?> sendLogs() throws Exception {
        // Bridges the callback API to a blocking call. The first result completes the future, and
        // get throws TimeoutException if nothing arrives within 10 seconds.
        CompletableFuture<Result<?, ?>> result = new CompletableFuture<>();
        dispatcher.sendLogs(new SendLogsRequest(), result::complete);
        return result.get(10, TimeUnit.SECONDS);
    }

    private String read(String name) throws Exception {
        // Reads the whole file into a string and throws if the file does not exist.
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    @Test
    public void startSelfServicesWritesEntriesOfTheLevelToFilesUnderTheLimitThatSendLogsDelivers() throws Exception {
        init(server.logs.token, true);
        dispatcher.startSelfServices();
        Logger.d("debug entry");
        for (int i = 0; i < 40; i++) {
            Logger.i("entry number " + i);
        }

        // The upload must equal the older rotated file followed by the current one, with both
        // files within 1024 bytes. The last info entry must be present, and the debug entry logged
        // before it must not.
        assertEquals(ResultType.SUCCESSFUL, sendLogs().getResultType());
        assertTrue(new File(dir, "mpos.log").length() <= 1024 && new File(dir, "mpos.log.1").length() <= 1024);
        String sent = server.logs.received.get(0);
        assertEquals(read("mpos.log.1") + read("mpos.log"), sent);
        assertTrue(sent.contains("entry number 39"));
        assertFalse(sent.contains("debug entry"));
    }

    @Test
    public void withSendingDisabledNothingIsWrittenAndAWrongTokenIsRefused() throws Exception {
        // With sending disabled, nothing reaches mpos.log. The wrong token makes the upload fail
        // with the description "wrong token", and the server stores nothing.
        init("wrong", false);
        dispatcher.startSelfServices();
        Logger.i("entry");

        Result<?, ?> result = sendLogs();

        assertEquals(ResultType.WITH_ERROR, result.getResultType());
        assertEquals("wrong token", result.getDescription());
        assertTrue(server.logs.received.isEmpty());
        assertFalse(new File(dir, "mpos.log").exists());
    }

    @Test
    public void withoutAnAddressAndAfterShutdownSendLogsAnswersWithException() throws Exception {
        // A builder without logsConfiguration leaves no upload address, which gives WITH_EXCEPTION
        // rather than WITH_ERROR. A dispatcher that has been shut down answers the same way.
        DispatcherSetUp.init(dispatcher, server, new ConfigurationSettings.Builder());
        assertEquals(ResultType.WITH_EXCEPTION, sendLogs().getResultType());

        dispatcher.shutdown();
        assertEquals(ResultType.WITH_EXCEPTION, sendLogs().getResultType());
    }

    @Test
    public void shutdownDetachesTheWriter() throws Exception {
        init(server.logs.token, true);
        dispatcher.startSelfServices();
        Logger.i("before shutdown");
        // sendLogs waits for the dispatcher's answer before shutdown is called, so the first entry
        // is logged while the writer is still attached.
        sendLogs();

        dispatcher.shutdown();
        // Logged after shutdown. The assertions expect it to be absent from mpos.log, which shows
        // that shutdown detached the file writer.
        Logger.i("after shutdown");

        assertTrue(read("mpos.log").contains("before shutdown"));
        assertFalse(read("mpos.log").contains("after shutdown"));
    }
}
