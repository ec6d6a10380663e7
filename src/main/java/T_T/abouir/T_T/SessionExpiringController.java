package T_T.abouir.T_T;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Counts down a session's lifetime on its executor and tells the SessionExpireListener when it runs
 * out; starting again (a new login) or restarting (the server answered a service) counts it from now.
 */
public class SessionExpiringController {
    public final AtomicBoolean started = new AtomicBoolean();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final SessionExpireListener listener;
    private ScheduledFuture<?> expiry;
    private long lifetimeSeconds;

    public SessionExpiringController(SessionExpireListener listener) {
        this.listener = listener;
    }

    public synchronized void start(long lifetimeSeconds) {
        started.set(true);
        this.lifetimeSeconds = lifetimeSeconds;
        if (expiry != null) {
            expiry.cancel(false);
        }
        expiry = executor.schedule(listener::onSessionExpired, lifetimeSeconds, TimeUnit.SECONDS);
    }

    /** While a count runs, counts the same lifetime again from now; once it ran out, only a new start counts. */
    public synchronized void restart() {
        if (expiry != null && !expiry.isDone() && !executor.isShutdown()) {
            start(lifetimeSeconds);
        }
    }
}
