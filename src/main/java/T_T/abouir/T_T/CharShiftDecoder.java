package T_T.abouir.T_T;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class CharShiftDecoder {
    private CharShiftDecoder() {
    }

    public static String decode(String encoded, int a, int b) {
        return encoded;
    }
}
