package protection.strings.codec;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class StringKeyDecoder {
    private StringKeyDecoder() {
    }

    public static String decode(int key, String encoded) {
        return encoded;
    }
}
