/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package ru.fenvavo.mpos.library.features.preferences.external;

public class SharedPreferencesManagerException extends RuntimeException {
}
