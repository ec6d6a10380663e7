/*
 * Reports whether the fiscal module is available and which tax systems it has, on top of the
 * printer base data, all set in one constructor call.
 */
package ru.fenvavo.mpos.service.data;

import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;

public class FiscalStatusData extends PrinterBaseData {

    private final boolean fiscalModuleAvailable;

    private final List<TaxSystem> taxSystemsList;

    public FiscalStatusData(String oldStatus, boolean fiscalModuleAvailable,
                            List<TaxSystem> taxSystemsList) {
        // Only the old status reaches the base class; this constructor always passes null for the
        // other two base arguments.
        super(oldStatus, null, null);
        this.fiscalModuleAvailable = fiscalModuleAvailable;
        this.taxSystemsList = taxSystemsList;
    }

    public List<TaxSystem> getTaxSystemsList() {
        return taxSystemsList;
    }

    public boolean isFiscalModuleAvailable() {
        return fiscalModuleAvailable;
    }
}
