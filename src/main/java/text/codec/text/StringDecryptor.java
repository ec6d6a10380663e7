package text.codec.text;

/** Hidden-string decoder: returns the encoded argument as it is. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(int key, String encoded) {
        return encoded;
    }
}
