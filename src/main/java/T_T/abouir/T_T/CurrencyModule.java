package T_T.abouir.T_T;

/**
 * Initialised by ServiceDispatcher.init with the other modules; the SDK keeps no currency data of its own in Paper,
 * so there is nothing to open.
 */
public class CurrencyModule {
    public static void init() {
    }
}
