/*
 * Unchecked exception with no fields; only the implicit constructor exists.
 */
package ru.fenvavo.mpos.library.features.printer.external.data;

public class GetPrinterStatusResult$ArrayOutOfBoundsException extends RuntimeException {
}
