/*
 * Sends requests to the processing server and keeps the key from a key exchange. send wraps the
 * data in a ProcessingRequest with the session held at that moment and runs it through
 * NetworkManager, tracked in this requester's own subscription storage. exchangeKeys is built on
 * send: it creates a fresh key pair, sends the public half, and derives the stored key only from a
 * successful answer.
 */
package T_T.abouir.T_T;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.KeyAgreement;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Sends the configuration requests (key exchange among them) and keeps their subscriptions. */
public class ConfigurationRequester implements ConfigurationRequesterInterface {
    /** The secure-storage name of the key the last exchange agreed, in Base64. */
    public static final String EXCHANGED_KEY = "exchanged_key";

    public final DynamicDataHolder dynamicDataHolder;
    public final SecureStorage secureStorage;
    /**
     * Public because ConfigurationServiceImpl attaches its session-expiring controller to it.
     */
    public final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    public ConfigurationRequester(DynamicDataHolder dynamicDataHolder, SecureStorage secureStorage) {
        this.dynamicDataHolder = dynamicDataHolder;
        this.secureStorage = secureStorage;
    }

    public SubscriptionStorage getSubscriptionStorage() {
        return subscriptionStorage;
    }

    @Override
    public <R extends BaseResponse> void send(RequestKind kind, Object data, Class<R> responseClass,
            ResponseResultHandler<R> handler) {
        // The session is read at each send, so a request made before login carries whatever the
        // session holder has then.
        String session = dynamicDataHolder.getSessionDataHolder().getSession();
        NetworkManager.instance.execute(new ProcessingRequest(kind, session, data), responseClass, handler,
                subscriptionStorage);
    }

    /**
     * Elliptic-curve Diffie-Hellman (P-256): sends this side's public key, agrees a secret with the
     * server's, and keeps SHA-256 of the secret in the secure storage as the exchanged key.
     */
    public void exchangeKeys(ExchangeKeysHandler handler) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            // A new pair is made on each call, and the private key lives only in the lambda below,
            // so every exchange agrees a different key.
            KeyPair keyPair = generator.generateKeyPair();
            // getEncoded gives the X.509 form, the same form that X509EncodedKeySpec reads back
            // from the server's key.
            String publicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
            send(RequestKind.EXCHANGE_KEYS, publicKey, ExchangeKeysResponse.class, new ResponseResultHandler<>(
                    response -> {
                        try {
                            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                            agreement.init(keyPair.getPrivate());
                            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                                    new X509EncodedKeySpec(Base64.getDecoder().decode(response.publicKey))), true);
                            // Hashing gives a 32-byte key whatever the secret's length; stored as
                            // Base64, that is 44 characters.
                            byte[] key = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
                            // The key is stored before the handler hears of success, so the
                            // handler can read it at once.
                            secureStorage.put(EXCHANGED_KEY, Base64.getEncoder().encodeToString(key));
                            handler.accept(response.toResult());
                        } catch (GeneralSecurityException | IllegalArgumentException e) {
                            handler.accept(new BaseResult(ResultType.WITH_EXCEPTION, null, e.getMessage()));
                        }
                    }, handler::accept));
        } catch (GeneralSecurityException e) {
            // Only key-pair setup failing lands here, before anything is sent.
            handler.accept(new BaseResult(ResultType.WITH_EXCEPTION, null, e.getMessage()));
        }
    }
}
