package text.codec.text;

/** Stand-in for a hidden-string decoder: the project never decodes its own strings here, so the encoded argument is returned as it is. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(int key, String encoded) {
        return encoded;
    }
}
