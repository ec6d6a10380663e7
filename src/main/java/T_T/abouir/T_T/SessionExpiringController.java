package T_T.abouir.T_T;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/** Watches the session's lifetime once a session starts and tells the listener when it expires. */
public class SessionExpiringController {

    /** True once the session watch has started; the dispatcher stops the executor only then. */
    public final AtomicBoolean started = new AtomicBoolean();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final SessionExpireListener listener;

    public SessionExpiringController(SessionExpireListener listener) {
        this.listener = listener;
    }
}
