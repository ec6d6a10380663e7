/*
 * Fourteen jobs, from adding a printer to a payout. Ordinals follow declaration order, so
 * inserting a constant renumbers every constant after it.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

/** The print job a PrinterResult answers. */
public enum PrintingType {
    ADD_PRINTER,
    FISCAL_MODULE,
    REPORT_X,
    REPORT_Z,
    RECONCILIATION_SHORT,
    RECONCILIATION_FULL,
    FISCAL_CHECK,
    LAST_FISCAL_CHECK,
    CORRECTION_CHECK,
    REPEATED_CHECK,
    SLIP_CHECK,
    TEMPLATE,
    INTRODUCTION,
    PAYOUT
}
