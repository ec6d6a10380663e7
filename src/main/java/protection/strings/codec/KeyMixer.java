package protection.strings.codec;

/** Hidden-string key helper: returns the plain sum of its arguments. */
public final class KeyMixer {
    private KeyMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
