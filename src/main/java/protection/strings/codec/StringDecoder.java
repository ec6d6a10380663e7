package protection.strings.codec;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }
}
