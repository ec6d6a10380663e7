/*
 * Combines refund, card-transaction-flow, virtual-keyboard, reader-acquisition, printing, revert,
 * key-initialization, transaction-data and terminal-configuration callbacks for a card refund.
 * EasyRefundCallbackHandler and CardTransactionFlowCallbackHandler each extend
 * TransactionFlowCallbackHandler with the same T, so Java accepts inheriting it through both
 * paths.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.features.common.external.TerminalKeysInitializationRequiringCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.LoadTerminalConfigurationCallbackHandler;
import ru.fenvavo.mpos.service.data.BaseData;
import ru.fenvavo.mpos.service.data.BaseErrorData;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

/**
 * T must be Result of BaseErrorData and BaseData, which is narrower than the raw Result bound used
 * by the sibling handlers.
 */
public interface EasyCardRefundCallbackHandler<T extends Result<BaseErrorData, BaseData>> extends
        EasyRefundCallbackHandler<T>, CardTransactionFlowCallbackHandler<T>,
        VirtualKeyboardCardTransactionFlowCallbackHandler,
        GetCardReaderForTransactionCallbackHandler<T>,
        PrintingCallbackHandler<T, PrinterResult<PrinterErrorData,
                PrinterBaseData>>, RevertCurrentOperationCallbackHandler<T>,
        TerminalKeysInitializationRequiringCallbackHandler<T>,
        SetTransactionDataCallbackHandler<T>, LoadTerminalConfigurationCallbackHandler<T> {
}
