package T_T.abouir.T_T;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells whether the processing server's web socket is open.
 */
public class WebSocketAvailabilityChecker {
    static final AtomicBoolean available = new AtomicBoolean();

    public boolean isAvailable() {
        return available.get();
    }
}
