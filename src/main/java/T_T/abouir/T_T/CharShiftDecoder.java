package T_T.abouir.T_T;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class CharShiftDecoder {
    private CharShiftDecoder() {
    }

    public static String decode(String encoded, int a, int b) {
        return encoded;
    }
}
