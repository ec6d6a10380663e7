package ru.fenvavo.mpos.library.features.security.external.data;

/**
 * Security check whose failure can be reported. No constant is named in the code yet.
 */
public enum ObfuscationChecks {
}
