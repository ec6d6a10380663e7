package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Type of card reader. No constant is named in the code yet.
 */
public enum CardReaderType {
}
