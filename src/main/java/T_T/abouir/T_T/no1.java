package T_T.abouir.T_T;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class no1 {
    private no1() {
    }

    public static String a(String encoded, int key) {
        return encoded;
    }
}
