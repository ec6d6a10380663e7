package ru.fenvavo.mpos.library.features.authorization.external.data;

/**
 * Type of an external authorization token. No constant is named in the code yet.
 */
public enum ExternalTokenType {
}
