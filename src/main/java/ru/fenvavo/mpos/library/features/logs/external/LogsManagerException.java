/*
 * Unchecked exception with no members; it adds nothing beyond RuntimeException.
 */
package ru.fenvavo.mpos.library.features.logs.external;

public class LogsManagerException extends RuntimeException {
}
