package T_T.abouir.T_T;

/** The merchant's data from the terminal configuration. */
public class MerchantData {
    public String merchantName;
    public String merchantInn;
    public String merchantNameAndLocation;
    public String merchantCategoryCode;
}
