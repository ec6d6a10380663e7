package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class no1 {
    private no1() {
    }

    public static String a(String encoded, int key) {
        return encoded;
    }
}
