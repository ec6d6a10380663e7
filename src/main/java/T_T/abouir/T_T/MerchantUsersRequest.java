package T_T.abouir.T_T;

/** Request handed to AuthorizationService. */
public class MerchantUsersRequest {
}
