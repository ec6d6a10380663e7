/*
 * Sends each entry to the Android log under one fixed tag and then to every writer registered
 * through addWriter, in the order they were added. The methods i, w and d only choose the priority
 * and build the text before handing both to log.
 */
package ru.fenvavo.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The project's logger: each entry goes to {@link Log} and to every attached writer.
 */
public final class Logger {
    private static final String TAG = "mpos";
    /**
     * A copy-on-write list, so log iterates a snapshot and a writer may be added or removed from
     * another thread, or from inside write, without disturbing a loop already running.
     */
    private static final List<Writer> writers = new CopyOnWriteArrayList<>();

    /** Receives every entry, with its {@link Log} priority. */
    public interface Writer {
        void write(int priority, String message);
    }

    private Logger() {
    }

    public static void addWriter(Writer writer) {
        writers.add(writer);
    }

    public static void removeWriter(Writer writer) {
        writers.remove(writer);
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void w(String message) {
        log(Log.WARN, message);
    }

    public static void w(Throwable error) {
        log(Log.WARN, Log.getStackTraceString(error));
    }

    /**
     * Each value is appended after one space in its string form, so d("sent", 3, null) yields
     * "sent 3 null".
     */
    public static void d(String message, Object... values) {
        StringBuilder entry = new StringBuilder(message);
        for (Object value : values) {
            entry.append(' ').append(value);
        }
        log(Log.DEBUG, entry.toString());
    }

    private static void log(int priority, String message) {
        // The writers run synchronously on the caller's thread, after the system log has the
        // entry.
        Log.println(priority, TAG, message);
        for (Writer writer : writers) {
            writer.write(priority, message);
        }
    }
}
