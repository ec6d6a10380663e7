package ru.fenvavo.mpos.service.hardware.printer.dto.data;

/** Model series of an external fiscal printer, by the maker its driver serves. */
public enum PrinterSeries {
    ATOL_30F(PrinterType.ATOL),
    SHTRIH_M_01F(PrinterType.SHTRIH_M);

    public final PrinterType type;

    PrinterSeries(PrinterType type) {
        this.type = type;
    }
}
