/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package ru.fenvavo.mpos.library.features.printer.external;

public class PrinterManager$IOException extends RuntimeException {
}
