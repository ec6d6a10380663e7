package standin.safetynet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

import T_T.abouir.T_T.SafetyNetAttestation;

/**
 * Stand-in for Google SafetyNet attestation (Play services), found by the SDK through ServiceLoader
 * (META-INF/services). It refuses a call without an API key and answers an RS256-signed JWS whose payload
 * holds the nonce, the package name, the SHA-256 digests of the package's signing certificates and its
 * own verdicts: basicIntegrity when no su binary is present, ctsProfileMatch when, in addition, the
 * build fingerprint is not an emulator's ("generic...").
 */
public class SafetyNetStandIn implements SafetyNetAttestation {
    private static KeyPair keyPair;

    @Override
    public String attest(Context context, byte[] nonce, String apiKey) throws Exception {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("SafetyNet: an API key is required");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP));
        payload.addProperty("timestampMs", System.currentTimeMillis());
        payload.addProperty("apkPackageName", context.getPackageName());
        JsonArray digests = new JsonArray();
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        for (Signature signature : signatures == null ? new Signature[0] : signatures) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            digests.add(Base64.encodeToString(digest, Base64.NO_WRAP));
        }
        payload.add("apkCertificateDigestSha256", digests);
        boolean basicIntegrity = !new File("/system/bin/su").exists() && !new File("/system/xbin/su").exists();
        payload.addProperty("basicIntegrity", basicIntegrity);
        payload.addProperty("ctsProfileMatch", basicIntegrity && !Build.FINGERPRINT.startsWith("generic"));
        String signed = part("{\"alg\":\"RS256\"}") + "." + part(payload.toString());
        java.security.Signature rsa = java.security.Signature.getInstance("SHA256withRSA");
        rsa.initSign(keys().getPrivate());
        rsa.update(signed.getBytes(StandardCharsets.US_ASCII));
        return signed + "." + Base64.encodeToString(rsa.sign(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static synchronized KeyPair keys() throws Exception {
        if (keyPair == null) {
            keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }
        return keyPair;
    }
}
