/*
 * Unchecked exception with no members; it adds nothing beyond RuntimeException.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

public class SetLanguageCallbackHandlerException extends RuntimeException {
}
