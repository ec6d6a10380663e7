/*
 * Extends the printer-setting callbacks with two outcomes: printer acquisition completed, or no
 * bound printer found.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.result.Result;

public interface GetPrinterForRegistationCallbackHandler<T extends Result> extends
        SetUsingPrinterCallbackHandler<T> {
    void onPrinterForRegistrationGettingCompleted();

    void onNoBoundedPrinterFound();
}
