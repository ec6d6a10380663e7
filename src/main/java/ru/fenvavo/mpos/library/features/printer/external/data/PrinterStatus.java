package ru.fenvavo.mpos.library.features.printer.external.data;

/**
 * Status of the printer.
 */
public enum PrinterStatus {
    READY,
    BUSY,
    NO_PAPER,
    NOT_CONNECTED,
    DISABLED,
    ERROR
}
