package T_T.abouir.T_T;

/** The merchant's data from the terminal configuration. */
public class MerchantData {
}
