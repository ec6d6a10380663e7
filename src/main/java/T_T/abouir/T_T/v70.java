package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class v70 {
    private v70() {
    }

    public static String a(int a, int b, int c, String encoded) {
        return encoded;
    }
}
