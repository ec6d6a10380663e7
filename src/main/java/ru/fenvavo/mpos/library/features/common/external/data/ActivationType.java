package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Way a terminal is activated. No constant is named in the code yet.
 */
public enum ActivationType {
}
