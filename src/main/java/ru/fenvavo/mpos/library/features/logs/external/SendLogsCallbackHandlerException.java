/*
 * Unchecked exception with no members; callers need not declare or catch it.
 */
package ru.fenvavo.mpos.library.features.logs.external;

public class SendLogsCallbackHandlerException extends RuntimeException {
}
