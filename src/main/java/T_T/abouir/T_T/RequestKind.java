package T_T.abouir.T_T;

/**
 * What a request asks the processing server for; its name is the last segment of the request's URL.
 */
public enum RequestKind {
    SECURITY_INFO,
    UNAUTHORIZED_SECURITY_INFO,
    LOGIN_AND_PASSWORD,
    LOGIN_AND_TOKEN,
    READER_AUTHORIZATION,
    MERCHANT_USERS,
    ACTIVATION_FIRST_STEP,
    ACTIVATION_CODE,
    CONFIRM_ACTIVATION,
    CHECK_CONNECTION,
    LICENSE,
    GENERATE_NONCE,
    EXCHANGE_KEYS,
    TERMINAL_CONFIGURATION,
    GET_STEP_PARAMS,
    SET_STEP_PARAMS,
    MONITORING
}
