/*
 * Four printer kinds; PrinterSeries maps its two series onto ATOL and SHTRIH_M.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

public enum PrinterType {
    STUB,
    ATOL,
    SHTRIH_M,
    NATIVE
}
