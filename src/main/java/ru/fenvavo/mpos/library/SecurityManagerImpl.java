package ru.fenvavo.mpos.library;

import ru.fenvavo.mpos.library.features.security.external.SecurityManager;
import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;
import ru.fenvavo.mpos.service.ServiceDispatcher;

/**
 * SecurityManager over the dispatcher's security report. The dispatcher's report carries no list of checks and the
 * SDK holds no code that runs an obfuscation check, so the checks named are not passed on.
 */
public class SecurityManagerImpl implements SecurityManager {
    private final ServiceDispatcher dispatcher;

    public SecurityManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void sendSecurityConstraintsBrokenInfo(ObfuscationChecks[] obfuscationChecksToBeSentIfNotPassed) {
        dispatcher.sendSecurityConstraintsBrokenInfo(() -> { });
    }
}
