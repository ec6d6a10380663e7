package T_T.abouir.T_T;

/**
 * The currency data shared by the authorization and transaction services of one dispatcher.
 */
public class CurrencyDataHolder {
}
