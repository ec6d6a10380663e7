package ru.fenvavo.mpos.library.features.common.external;

/**
 * Base Printer Shift callback handler
 */
public interface PrinterShiftCallbackHandler {

    /**
     * Method is called when a Z report is requested.
     */
    void onRequestedReportZ();
}
