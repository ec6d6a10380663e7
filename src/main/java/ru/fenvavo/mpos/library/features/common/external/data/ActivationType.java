package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Way a terminal is activated: where the activation code is sent.
 */
public enum ActivationType {
    SMS,
    EMAIL
}
