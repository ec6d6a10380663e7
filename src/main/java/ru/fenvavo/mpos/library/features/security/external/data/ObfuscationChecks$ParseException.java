/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package ru.fenvavo.mpos.library.features.security.external.data;

public class ObfuscationChecks$ParseException extends RuntimeException {
}
