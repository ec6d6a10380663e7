/*
 * Builds a SafetyNetController from a context, an optional AppSignatureHelper and the check
 * configuration. The attestation provider is taken from the first SafetyNetAttestation registered
 * for ServiceLoader.
 */
package T_T.abouir.T_T;

import android.content.Context;

import java.util.ServiceLoader;

import ru.fenvavo.mpos.service.commons.data.secure.SafetyNetCheckConfiguration;

/**
 * Makes the SafetyNet controller with the attestation provider installed on the class path, if any.
 */
public class SafetyNetControllerFactory {
    private final Context context;
    private final AppSignatureHelper appSignatureHelper;

    public SafetyNetControllerFactory(Context context, AppSignatureHelper appSignatureHelper) {
        this.context = context;
        this.appSignatureHelper = appSignatureHelper;
    }

    public SafetyNetController create(SafetyNetCheckConfiguration configuration) {
        // The lookup runs again on every create(). With no registered provider this is null, and
        // the controller, once started with the check on, reports WITH_EXCEPTION.
        SafetyNetAttestation attestation = ServiceLoader.load(SafetyNetAttestation.class).findFirst().orElse(null);
        return new SafetyNetController(context, appSignatureHelper, configuration, attestation);
    }
}
