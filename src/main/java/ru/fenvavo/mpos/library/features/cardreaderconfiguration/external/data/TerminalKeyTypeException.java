/*
 * Unchecked exception whose only constructor is the implicit default one.
 */
package ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data;

public class TerminalKeyTypeException extends RuntimeException {
}
