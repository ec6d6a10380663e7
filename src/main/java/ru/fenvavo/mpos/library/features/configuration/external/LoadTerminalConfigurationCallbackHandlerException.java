/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

public class LoadTerminalConfigurationCallbackHandlerException extends RuntimeException {
}
