/*
 * An unchecked exception with no members of its own, so it carries only what RuntimeException
 * supplies.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr.mvisa;

public class MVisaPaymentCallbackHandler$NullPointerException extends RuntimeException {
}
