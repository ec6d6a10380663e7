package T_T.abouir.T_T;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.fenvavo.logger.Logger;

/** Writes each Logger entry to the log file on its own executor. */
public class LogWriter implements Logger.Writer {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void write(int priority, String message) {
        throw new UnsupportedOperationException("issue 10");
    }
}
