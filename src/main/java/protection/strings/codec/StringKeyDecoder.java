package protection.strings.codec;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class StringKeyDecoder {
    private StringKeyDecoder() {
    }

    public static String decode(int key, String encoded) {
        return encoded;
    }
}
