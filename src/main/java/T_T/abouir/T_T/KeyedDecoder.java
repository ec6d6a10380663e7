package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class KeyedDecoder {
    private KeyedDecoder() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }
}
