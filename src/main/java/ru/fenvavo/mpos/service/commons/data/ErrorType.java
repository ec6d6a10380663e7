/*
 * Enum of error types; it declares no constants, so only null is possible.
 */
package ru.fenvavo.mpos.service.commons.data;

public enum ErrorType {
}
