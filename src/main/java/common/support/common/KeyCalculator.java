package common.support.common;

/** Stand-in for a hidden-string key helper: returns the plain sum of its arguments. */
public final class KeyCalculator {
    private KeyCalculator() {
    }

    public static int calculate(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
