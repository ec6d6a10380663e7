package T_T.abouir.T_T;

/**
 * The host application's signature: the Base64 SHA-256 digest of its signing certificate.
 */
public interface AppSignatureHelper {
    String getCertificateDigest();
}
