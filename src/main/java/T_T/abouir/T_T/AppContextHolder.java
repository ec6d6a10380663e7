package T_T.abouir.T_T;

/**
 * Where SDK classes without a Context of their own get the application's.
 */
public class AppContextHolder {
    public static ContextSupplier supplier;

    public static void init(ContextSupplier contextSupplier) {
        supplier = contextSupplier;
    }
}
