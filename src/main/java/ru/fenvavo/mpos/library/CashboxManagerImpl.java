/*
 * Records cash put into or taken out of the cash box through the dispatcher's print jobs. Each
 * request first checks that the bound printer can be reached and tells the handler how that went.
 * Only then is the job sent, and answer turns the job's outcome into onResult or onError. With no
 * printer the handler hears only onNoBoundedPrinterFound, and no job is sent.
 */
package ru.fenvavo.mpos.library;

import T_T.abouir.T_T.PrinterState;
import ru.fenvavo.mpos.library.features.cashbox.external.CashboxManager;
import ru.fenvavo.mpos.library.features.cashbox.external.EncashmentCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalPayoutData;

/**
 * CashboxManager over the dispatcher's cash-in and cash-out print jobs.
 */
public class CashboxManagerImpl implements CashboxManager {
    private final ServiceDispatcher dispatcher;

    public CashboxManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void sendIntroduction(EncashmentCallbackHandler<Result> handler, ExternalIntroductionData data) {
        // When the printer is reached, the handler gets onPrinterForRegistrationGettingCompleted
        // before the job starts, and later gets onResult or onError through answer.
        if (printerFound(handler)) {
            dispatcher.sendIntroduction(result -> answer(handler, result), data);
        }
    }

    @Override
    public void sendPayOut(EncashmentCallbackHandler<Result> handler, ExternalPayoutData data) {
        if (printerFound(handler)) {
            dispatcher.sendPayout(result -> answer(handler, result), data);
        }
    }

    /**
     * Whether the driver reaches its bound printer: onPrinterForRegistrationGettingCompleted when it does, else
     * onNoBoundedPrinterFound.
     */
    private boolean printerFound(EncashmentCallbackHandler<Result> handler) {
        // Only NOT_CONNECTED counts as unreachable; every other printer state lets the job go
        // ahead.
        if (dispatcher.getPrinterStatus().printerState == PrinterState.NOT_CONNECTED) {
            handler.onNoBoundedPrinterFound();
            return false;
        }
        handler.onPrinterForRegistrationGettingCompleted();
        return true;
    }

    /** A success goes to onResult; a refusal to onError with the driver's description. */
    private static void answer(EncashmentCallbackHandler<Result> handler, Result<?, ?> result) {
        // Any outcome other than SUCCESSFUL is a refusal, and then the handler gets only the
        // description, not the Result object.
        if (result.getResultType() == ResultType.SUCCESSFUL) {
            handler.onResult(result);
        } else {
            handler.onError(result.getDescription());
        }
    }
}
