/*
 * Adds printing and revert-operation callbacks to EasyRefundCallbackHandler, with the printer
 * result fixed to PrinterResult of PrinterErrorData and PrinterBaseData.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface EasyCashRefundCallbackHandler<T extends Result> extends
        EasyRefundCallbackHandler<T>, PrintingCallbackHandler<T, PrinterResult<PrinterErrorData,
        PrinterBaseData>>,
        RevertCurrentOperationCallbackHandler<T> {
}
