/*
 * Unchecked exception with no members of its own, carrying no message.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

public class CheckConnectionCallbackHandlerException extends RuntimeException {
}
