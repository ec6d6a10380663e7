/*
 * Declares no constants; only null can stand for this type.
 */
package ru.fenvavo.mpos.service.hardware.error;

public enum ErrorGroup {
}
