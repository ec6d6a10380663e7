/*
 * Unchecked exception with an empty body, constructed only through the default constructor.
 */
package ru.fenvavo.mpos.library.features.common.external.data;

public class CurrencySymbolPositionException extends RuntimeException {
}
