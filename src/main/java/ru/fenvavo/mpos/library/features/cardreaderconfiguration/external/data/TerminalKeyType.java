package ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data;

/**
 * Type of terminal key: the PIN, MAC and data keys the card reader holds.
 */
public enum TerminalKeyType {
    PIN,
    MAC,
    DATA
}
