package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class h8 {
    private h8() {
    }

    public static String a(int key, String encoded) {
        return encoded;
    }
}
