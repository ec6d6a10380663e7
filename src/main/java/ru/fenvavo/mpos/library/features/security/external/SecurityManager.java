package ru.fenvavo.mpos.library.features.security.external;

import ru.fenvavo.mpos.library.features.security.external.data.ObfuscationChecks;

/**
 * A single method; the array argument alone chooses which checks are reported.
 */
public interface SecurityManager {

    /*
     * Sending or not some info to BE
     * if requested obfuscation checks are not passed
     */
    void sendSecurityConstraintsBrokenInfo(
            ObfuscationChecks[] obfuscationChecksToBeSentIfNotPassed);
}
