/*
 * Enum declared without constants, so a value of it can only be null.
 */
package ru.fenvavo.mpos.service.configuration;

public enum CheckConnectionErrorReason {
}
