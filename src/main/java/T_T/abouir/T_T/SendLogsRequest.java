package T_T.abouir.T_T;

/** Request to send the log files, handed to LogsService. */
public class SendLogsRequest {
}
