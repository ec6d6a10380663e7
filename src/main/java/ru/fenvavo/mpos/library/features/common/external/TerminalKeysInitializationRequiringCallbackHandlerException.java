/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package ru.fenvavo.mpos.library.features.common.external;

public class TerminalKeysInitializationRequiringCallbackHandlerException extends RuntimeException {
}
