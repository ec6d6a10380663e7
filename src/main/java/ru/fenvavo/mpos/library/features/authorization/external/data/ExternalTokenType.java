package ru.fenvavo.mpos.library.features.authorization.external.data;

/**
 * Type of an external authorization token. The code names none of its constants.
 */
public enum ExternalTokenType {
}
