/*
 * Checks the device once per start() call, off the caller's thread. The check uses a fresh 32-byte
 * nonce and parses the JWS payload the attestation provider returns. Every outcome is logged and
 * posted to the MessageBus when one is set, and this includes a missing provider, an exception, or
 * a failed verdict. close() stops the executor.
 */
package T_T.abouir.T_T;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.data.secure.SafetyNetCheckConfiguration;

/**
 * When the check is configured, start() attests the device once on its executor with a fresh nonce. The
 * attestation passes when its payload echoes the nonce and the package name, lists the app's certificate
 * digest (when an AppSignatureHelper is given) and reports basic integrity and a CTS profile match. The
 * outcome is logged and posted to the host's MessageBus.
 */
public class SafetyNetController {
    /**
     * A single thread, so attestations from repeated start() calls run one after another. After
     * close() the executor rejects new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private final AppSignatureHelper appSignatureHelper;
    private final SafetyNetCheckConfiguration configuration;
    private final SafetyNetAttestation attestation;

    public SafetyNetController(Context context, AppSignatureHelper appSignatureHelper,
                               SafetyNetCheckConfiguration configuration, SafetyNetAttestation attestation) {
        this.context = context;
        this.appSignatureHelper = appSignatureHelper;
        this.configuration = configuration;
        this.attestation = attestation;
    }

    public void start() {
        // With the check off, nothing runs and no outcome is logged or posted.
        if (configuration.isNeedCheck()) {
            executor.execute(this::attest);
        }
    }

    public void close() {
        executor.shutdownNow();
    }

    private void attest() {
        BaseResult outcome;
        try {
            // Throwing here lets the catch below report a missing provider as a WITH_EXCEPTION
            // outcome, like any other failure.
            if (attestation == null) {
                throw new IllegalStateException("no SafetyNet attestation provider");
            }
            // The nonce is new for each attestation, so a payload from an earlier run cannot match
            // it.
            byte[] nonce = new byte[32];
            new SecureRandom().nextBytes(nonce);
            String jws = attestation.attest(context, nonce, configuration.getSafetyNetApiKey());
            // A JWS has three dot-separated parts; index 1 is the payload, which is URL-safe
            // Base64 JSON.
            JsonObject payload = JsonParser.parseString(new String(Base64.decode(jws.split("\\.")[1],
                    Base64.URL_SAFE), StandardCharsets.UTF_8)).getAsJsonObject();
            // The nonce is compared in standard Base64 without line breaks. The && chain stops at
            // the first failing test. A missing field makes get() return null and throws, which
            // the catch turns into WITH_EXCEPTION.
            boolean passed = Base64.encodeToString(nonce, Base64.NO_WRAP).equals(payload.get("nonce").getAsString())
                    && context.getPackageName().equals(payload.get("apkPackageName").getAsString())
                    && hasAppDigest(payload)
                    && payload.get("basicIntegrity").getAsBoolean() && payload.get("ctsProfileMatch").getAsBoolean();
            // On a failed verdict the whole payload goes into the description, so the log shows
            // which field failed.
            outcome = passed ? new BaseResult(ResultType.SUCCESSFUL, null, null)
                    : new BaseResult(ResultType.WITH_ERROR, null, "attestation failed: " + payload);
        } catch (Exception e) {
            outcome = new BaseResult(ResultType.WITH_EXCEPTION, null, e.getMessage());
        }
        // Logging comes before posting, so the outcome is logged even when there is no bus to post
        // to.
        Logger.i("SafetyNet: " + outcome.resultType + (outcome.description == null ? "" : " " + outcome.description));
        SettingsStore settings = SettingsStore.getInstance();
        // Without settings or a message bus, the outcome is only logged.
        if (settings != null && settings.messageBus != null) {
            settings.messageBus.post(outcome);
        }
    }

    /**
     * With no AppSignatureHelper the digest check is skipped. Otherwise any one matching entry in
     * the array is enough. A missing array gives null, and the loop then throws into attest()'s
     * catch.
     */
    private boolean hasAppDigest(JsonObject payload) {
        if (appSignatureHelper == null) {
            return true;
        }
        for (JsonElement digest : payload.getAsJsonArray("apkCertificateDigestSha256")) {
            if (digest.getAsString().equals(appSignatureHelper.getCertificateDigest())) {
                return true;
            }
        }
        return false;
    }
}
