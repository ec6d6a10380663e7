package T_T.abouir.T_T;

import android.content.Context;

/**
 * Opens the SDK's secure storage in the application's private preferences.
 */
public class SecureStorageFactory {
    public static SecureStorage create(Context context, boolean ciphered) {
        return new SecureStorage(context.getSharedPreferences("mpos_secure_storage", Context.MODE_PRIVATE),
                context.getSharedPreferences("mpos_secure_storage_key", Context.MODE_PRIVATE), ciphered);
    }
}
