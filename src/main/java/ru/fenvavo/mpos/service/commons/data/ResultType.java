/*
 * Outcome kind of a result; the printer manager treats only SUCCESSFUL as success.
 */
package ru.fenvavo.mpos.service.commons.data;

public enum ResultType {
    SUCCESSFUL,
    WITH_ERROR,
    WITH_EXCEPTION
}
