package T_T.abouir.T_T;

/** Login with the authorization data a card reader holds, handed to AuthorizationService. */
public class ReaderAuthorizationRequest {
    public final String serialNumber;
    public final String authorizationData;

    public ReaderAuthorizationRequest(String serialNumber, String authorizationData) {
        this.serialNumber = serialNumber;
        this.authorizationData = authorizationData;
    }
}
