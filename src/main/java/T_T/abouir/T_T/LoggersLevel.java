package T_T.abouir.T_T;

/** Supplied by the caller of ServiceDispatcher.init: the level of the entries the loggers pass on. */
public enum LoggersLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
