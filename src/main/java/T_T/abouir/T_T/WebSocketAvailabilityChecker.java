package T_T.abouir.T_T;

/**
 * Handed by init to SettingsStore, which keeps it with the other start-up settings.
 */
public class WebSocketAvailabilityChecker {
}
