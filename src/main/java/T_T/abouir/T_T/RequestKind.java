package T_T.abouir.T_T;

/**
 * What a request asks the processing server for; its name is the last segment of the request's URL.
 */
public enum RequestKind {
    SECURITY_INFO,
    UNAUTHORIZED_SECURITY_INFO,
    INITIALIZE_TERMINAL_KEYS,
    LOAD_TERMINAL_KEYS,
    OPERATION_PARAMETERS
}
