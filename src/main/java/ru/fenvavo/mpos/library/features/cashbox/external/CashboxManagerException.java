/*
 * Unchecked exception that adds no fields, constructors or methods.
 */
package ru.fenvavo.mpos.library.features.cashbox.external;

public class CashboxManagerException extends RuntimeException {
}
