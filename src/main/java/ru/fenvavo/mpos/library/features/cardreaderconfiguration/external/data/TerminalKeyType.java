package ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data;

/**
 * Type of terminal key. No constant is named in the code yet.
 */
public enum TerminalKeyType {
}
