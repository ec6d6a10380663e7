package T_T.abouir.T_T;

import java.security.SecureRandom;

/**
 * The SDK's source of secure randomness (keys and IVs), prepared by init.
 */
public class SecurityEnvironment {
    public static SecureRandom random;

    public static synchronized void init() {
        if (random == null) {
            random = new SecureRandom();
        }
    }
}
