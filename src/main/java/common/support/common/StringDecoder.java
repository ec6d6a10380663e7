package common.support.common;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(int key, String encoded) {
        return encoded;
    }
}
