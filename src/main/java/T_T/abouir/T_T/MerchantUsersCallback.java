package T_T.abouir.T_T;

/** Receives the merchant's users, or the server's error. */
public interface MerchantUsersCallback {
    void onResult(MerchantUsersResult result);
}
