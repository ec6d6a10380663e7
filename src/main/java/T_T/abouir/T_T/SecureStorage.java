/*
 * Stores string values in one SharedPreferences and, when ciphered, encrypts each value with
 * AES-GCM under a key held in a second SharedPreferences. The key is made lazily on first use. A
 * stored value is Base64 of the 12-byte IV followed by the ciphertext with its 128-bit tag. Crypto
 * failures surface as IllegalStateException.
 */
package T_T.abouir.T_T;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * String values kept in private preferences. When ciphered, each value is stored AES-GCM encrypted
 * (IV first) under a key made once for this installation and kept apart from the values.
 */
public class SecureStorage {
    private final SharedPreferences values;
    private final SharedPreferences keys;
    /**
     * The same setting must be used for reading as for writing, because get() deciphers only when
     * this is true.
     */
    private final boolean ciphered;

    public SecureStorage(SharedPreferences values, SharedPreferences keys, boolean ciphered) {
        this.values = values;
        this.keys = keys;
        this.ciphered = ciphered;
    }

    public void put(String name, String value) {
        // A null value is written as is, without ciphering.
        values.edit().putString(name, ciphered && value != null ? cipher(value) : value).apply();
    }

    public String get(String name) {
        String stored = values.getString(name, null);
        // A missing name returns null without touching the key.
        return ciphered && stored != null ? decipher(stored) : stored;
    }

    private String cipher(String value) {
        try {
            // A fresh random IV for each write, so equal values are stored differently.
            byte[] iv = new byte[12];
            SecurityEnvironment.init();
            SecurityEnvironment.random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The IV comes first; for a 5-byte value the layout is 12 IV bytes, 5 ciphertext bytes
            // and a 16-byte tag, 33 bytes before Base64.
            byte[] all = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, all, iv.length, data.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decipher(String stored) {
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read back from the first 12 bytes. A wrong key or altered data fails tag
            // verification, and that failure is rethrown unchecked.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized on this instance so concurrent first uses do not each generate and save a
     * different key.
     */
    private synchronized SecretKey key() throws Exception {
        String encoded = keys.getString("key", null);
        // If the key preferences are cleared, a new key is made and values stored earlier can no
        // longer be deciphered.
        if (encoded == null) {
            encoded = Base64.encodeToString(KeyGenerator.getInstance("AES").generateKey().getEncoded(), Base64.NO_WRAP);
            keys.edit().putString("key", encoded).apply();
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }
}
