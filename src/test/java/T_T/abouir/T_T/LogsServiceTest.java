package T_T.abouir.T_T;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.processing.LogsEndpoint;
import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.secure.GuardedValue;
import ru.fenvavo.mpos.service.result.Result;

@RunWith(RobolectricTestRunner.class)
public class LogsServiceTest {

    private final LogsEndpoint endpoint = new LogsEndpoint("secret");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/logs", endpoint);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private LogsService service(String token) {
        String url = "http://localhost:" + server.getAddress().getPort() + "/logs";
        LogsSettings settings = new LogsSettings(1, url, new GuardedValue(token.toCharArray()), true, false);
        return new LogsService(settings, RuntimeEnvironment::getApplication, LoggersLevel.INFO);
    }

    private Result<?, ?> send(LogsService service) throws Exception {
        CompletableFuture<Result<?, ?>> result = new CompletableFuture<>();
        service.sendLogs(new SendLogsRequest(), result::complete);
        return result.get();
    }

    @Test
    public void entriesOfTheLevelReachTheFileWhichStaysUnderItsLimitAndAreSent() throws Exception {
        LogsService service = service("secret");
        Logger.addWriter(service.writer);
        Logger.d("debug entry");
        for (int i = 0; i < 40; i++) {
            Logger.i("entry number " + i);
        }
        Logger.removeWriter(service.writer);

        assertEquals(ResultType.SUCCESSFUL, send(service).getResultType());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(dir, "mpos.log");
        File previous = new File(dir, "mpos.log.1");
        assertTrue(file.length() <= 1024 && previous.length() <= 1024);
        String sent = endpoint.received.get(0);
        assertEquals(new String(Files.readAllBytes(previous.toPath())) + new String(Files.readAllBytes(file.toPath())),
                sent);
        assertTrue(sent.contains("entry number 39"));
        assertFalse(sent.contains("debug entry"));
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        Result<?, ?> result = send(service("wrong"));

        assertEquals(ResultType.WITH_ERROR, result.getResultType());
        assertEquals("wrong token", result.getDescription());
        assertTrue(endpoint.received.isEmpty());
    }
}
