/*
 * Unchecked exception with only the default constructor and no fields.
 */
package ru.fenvavo.mpos.library.features.authorization.external.data;

public class MerchantUserException extends RuntimeException {
}
