package ru.fenvavo.mpos.library;

import android.content.Context;

import T_T.abouir.T_T.AppContextHolder;
import T_T.abouir.T_T.SecurityConstraintsChecksController;
import ru.fenvavo.mpos.library.features.security.external.SecurityManager;
import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.secure.SecurityConstraintChecks;

/**
 * SecurityManager over the dispatcher's security report: the requested checks run through the SDK's check
 * controller, and the report is sent only when one of them fails.
 */
public class SecurityManagerImpl implements SecurityManager {
    private final ServiceDispatcher dispatcher;

    public SecurityManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void sendSecurityConstraintsBrokenInfo(ObfuscationChecks[] obfuscationChecksToBeSentIfNotPassed) {
        Context context = AppContextHolder.supplier.get();
        for (ObfuscationChecks check : obfuscationChecksToBeSentIfNotPassed) {
            if (SecurityConstraintsChecksController.isBroken(SecurityConstraintChecks.valueOf(check.name()), context)) {
                dispatcher.sendSecurityConstraintsBrokenInfo(() -> { });
                return;
            }
        }
    }
}
