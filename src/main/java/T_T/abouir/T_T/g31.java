package T_T.abouir.T_T;

/** Hidden-string key helper: returns the plain sum of its arguments. */
public final class g31 {
    private g31() {
    }

    public static int a(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
