package T_T.abouir.T_T;

/** Receives the outcome of sending the logs. */
public interface SendLogsCallback {
}
