package T_T.abouir.T_T;

/**
 * A request to the processing server. It carries its kind, which also names its URL.
 */
public abstract class BaseRequest {
    public final RequestKind requestKind;

    protected BaseRequest(RequestKind requestKind) {
        this.requestKind = requestKind;
    }
}
