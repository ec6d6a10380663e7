package ru.fenvavo.mpos.library.features.authorization.external.data;

/**
 * Type of an external authorization token.
 */
public enum ExternalTokenType {
}
