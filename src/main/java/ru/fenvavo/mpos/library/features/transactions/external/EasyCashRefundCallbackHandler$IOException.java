/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

public class EasyCashRefundCallbackHandler$IOException extends RuntimeException {
}
