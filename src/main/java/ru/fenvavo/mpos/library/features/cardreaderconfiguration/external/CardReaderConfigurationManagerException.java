/*
 * Unchecked exception with no fields and only the default constructor.
 */
package ru.fenvavo.mpos.library.features.cardreaderconfiguration.external;

public class CardReaderConfigurationManagerException extends RuntimeException {
}
