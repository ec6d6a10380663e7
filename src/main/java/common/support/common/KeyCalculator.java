package common.support.common;

/** Hidden-string key helper: returns the plain sum of its arguments. */
public final class KeyCalculator {
    private KeyCalculator() {
    }

    public static int calculate(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
