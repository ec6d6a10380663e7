/*
 * Unchecked exception with no members; callers need not declare or catch it.
 */
package ru.fenvavo.mpos.library.features.extapi.external;

public class ExternalApiManagerException extends RuntimeException {
}
