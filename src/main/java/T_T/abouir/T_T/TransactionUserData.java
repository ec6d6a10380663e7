package T_T.abouir.T_T;

/** User data a caller feeds into the running transaction: where its receipt goes, and the GoBonus customer. */
public class TransactionUserData {
    public String email;
    public String phone;
}
