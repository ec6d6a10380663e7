/*
 * Unchecked exception that only inherits RuntimeException behaviour, with a default constructor.
 */
package ru.fenvavo.mpos.library.features.common.external;

public class CardReaderCommonInterfaceException extends RuntimeException {
}
