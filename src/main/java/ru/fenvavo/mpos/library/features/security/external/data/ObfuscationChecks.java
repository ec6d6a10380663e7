package ru.fenvavo.mpos.library.features.security.external.data;

/**
 * Security check whose failure can be reported: the library's twin of the service's SecurityConstraintChecks,
 * joined by constant name.
 */
public enum ObfuscationChecks {
    ROOT,
    DEBUGGER,
    EMULATOR
}
