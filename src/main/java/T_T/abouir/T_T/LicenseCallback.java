package T_T.abouir.T_T;

/** Receives the licence text, or the server's error. */
public interface LicenseCallback {
    void onResult(LicenseResult result);
}
