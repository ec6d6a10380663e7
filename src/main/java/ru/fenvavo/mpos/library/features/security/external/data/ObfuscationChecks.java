package ru.fenvavo.mpos.library.features.security.external.data;

/**
 * Security check whose failure can be reported. The code names none of its constants.
 */
public enum ObfuscationChecks {
}
