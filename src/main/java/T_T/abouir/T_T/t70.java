package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class t70 {
    private t70() {
    }

    public static String a(int a, int b, int c, String encoded) {
        return encoded;
    }
}
