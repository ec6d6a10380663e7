package T_T.abouir.T_T;

/** The dispatcher's handle on the log service. */
public interface LogsServiceInterface {
}
