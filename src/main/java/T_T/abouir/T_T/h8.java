package T_T.abouir.T_T;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class h8 {
    private h8() {
    }

    public static String a(int key, String encoded) {
        return encoded;
    }
}
