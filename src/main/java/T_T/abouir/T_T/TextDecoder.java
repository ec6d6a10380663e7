package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(int key, String encoded) {
        return encoded;
    }
}
