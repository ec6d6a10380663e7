/*
 * Unchecked exception whose body declares nothing.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

public class EasyReversalSavedOperationCallbackHandler$NullPointerException extends RuntimeException {
}
