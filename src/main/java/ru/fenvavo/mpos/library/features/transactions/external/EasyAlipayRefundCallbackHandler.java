/*
 * Adds printing callbacks to EasyRefundCallbackHandler. Unlike EasyCashRefundCallbackHandler, it
 * does not include RevertCurrentOperationCallbackHandler.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface EasyAlipayRefundCallbackHandler<T extends Result> extends
        EasyRefundCallbackHandler<T>, PrintingCallbackHandler<T, PrinterResult<PrinterErrorData,
        PrinterBaseData>> {
}
