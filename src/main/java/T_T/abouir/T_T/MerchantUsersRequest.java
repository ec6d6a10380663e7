package T_T.abouir.T_T;

/** Asks for the users of the logged-in user's merchant; the session names the merchant. */
public class MerchantUsersRequest {
}
