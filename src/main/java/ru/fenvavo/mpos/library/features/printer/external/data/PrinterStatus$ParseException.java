/*
 * Unchecked exception declaring nothing, so it carries no message or cause.
 */
package ru.fenvavo.mpos.library.features.printer.external.data;

public class PrinterStatus$ParseException extends RuntimeException {
}
