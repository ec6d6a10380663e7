/*
 * Unchecked exception with an empty body and no message.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

public class CommonCardPaymentCallbackHandler$ArrayOutOfBoundsException extends RuntimeException {
}
