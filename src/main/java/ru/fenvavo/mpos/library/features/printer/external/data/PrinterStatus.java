package ru.fenvavo.mpos.library.features.printer.external.data;

/**
 * Status of the printer. No constant is named in the code yet.
 */
public enum PrinterStatus {
}
