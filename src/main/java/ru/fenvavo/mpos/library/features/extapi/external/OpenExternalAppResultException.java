/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package ru.fenvavo.mpos.library.features.extapi.external;

public class OpenExternalAppResultException extends RuntimeException {
}
