package T_T.abouir.T_T;

/**
 * What a request asks the processing server for; its name is the last segment of the request's URL.
 */
public enum RequestKind {
    SECURITY_INFO,
    UNAUTHORIZED_SECURITY_INFO,
    PAYMENT,
    REVERSAL,
    FINAL,
    X_REPORT,
    CLOSE_DAY,
    TRANSACTIONS_LIST,
    SEND_TRANSACTIONS_LIST,
    TRANSACTION_DETAILS,
    ORDER,
    RESEND_RECEIPT,
    GO_BONUS_BALANCE
}
