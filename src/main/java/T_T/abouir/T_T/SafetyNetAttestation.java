package T_T.abouir.T_T;

import android.content.Context;

/**
 * A device attestation provider (SafetyNet): returns a JWS whose payload carries the nonce, the
 * package name, the signing-certificate digests and the integrity verdicts. Found through ServiceLoader.
 */
public interface SafetyNetAttestation {
    String attest(Context context, byte[] nonce, String apiKey) throws Exception;
}
