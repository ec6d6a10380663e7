package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Type of card reader: an external reader, or the terminal's own.
 */
public enum CardReaderType {
    EXTERNAL,
    NATIVE
}
