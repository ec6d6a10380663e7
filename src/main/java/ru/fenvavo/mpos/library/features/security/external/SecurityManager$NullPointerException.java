/*
 * Unchecked exception with an empty body and only the default constructor.
 */
package ru.fenvavo.mpos.library.features.security.external;

public class SecurityManager$NullPointerException extends RuntimeException {
}
