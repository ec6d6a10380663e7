package T_T.abouir.T_T;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.fenvavo.logger.Logger;

/**
 * Writes each Logger entry of the enabled level or above to the log file in the app's files folder, on its own
 * executor. When an entry would take the file past maxFileLogSizeKb, the file becomes the previous log file
 * (replacing the older one) and a new file is started.
 */
public class LogWriter implements Logger.Writer {

    private static final String FILE_NAME = "mpos.log";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final long maxFileLogSizeKb;
    private final ContextSupplier contextSupplier;
    private final LoggersLevel loggersLevel;

    public LogWriter(long maxFileLogSizeKb, ContextSupplier contextSupplier, LoggersLevel loggersLevel) {
        this.maxFileLogSizeKb = maxFileLogSizeKb;
        this.contextSupplier = contextSupplier;
        this.loggersLevel = loggersLevel;
    }

    @Override
    public void write(int priority, String message) {
        // The levels follow android.util.Log's priorities: VERBOSE (2) to ERROR (6).
        if (priority < Log.VERBOSE + loggersLevel.ordinal()) {
            return;
        }
        String entry = new Date() + " " + "VDIWEA".charAt(priority - Log.VERBOSE) + " " + message + "\n";
        executor.execute(() -> append(entry.getBytes(StandardCharsets.UTF_8)));
    }

    /** The log files that exist, the previous one first. Call on the executor, so no entry is half written. */
    public List<File> logFiles() {
        List<File> files = new ArrayList<>();
        for (File file : new File[] {previousFile(), currentFile()}) {
            if (file.exists()) {
                files.add(file);
            }
        }
        return files;
    }

    private void append(byte[] entry) {
        File file = currentFile();
        if (file.length() > 0 && file.length() + entry.length > maxFileLogSizeKb * 1024) {
            file.renameTo(previousFile());
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(entry);
        } catch (IOException e) {
            Log.w("mpos", "log file not written", e);
        }
    }

    private File currentFile() {
        return new File(contextSupplier.get().getFilesDir(), FILE_NAME);
    }

    private File previousFile() {
        return new File(contextSupplier.get().getFilesDir(), FILE_NAME + ".1");
    }
}
