package T_T.abouir.T_T;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class v70 {
    private v70() {
    }

    public static String a(int a, int b, int c, String encoded) {
        return encoded;
    }
}
