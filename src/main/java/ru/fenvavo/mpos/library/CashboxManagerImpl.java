package ru.fenvavo.mpos.library;

import T_T.abouir.T_T.FiscalPrinterDriver;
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
        dispatcher.sendIntroduction(result -> answer(handler, result), data);
    }

    @Override
    public void sendPayOut(EncashmentCallbackHandler<Result> handler, ExternalPayoutData data) {
        dispatcher.sendPayout(result -> answer(handler, result), data);
    }

    /**
     * A success goes to onResult; a driver without a selected printer to onNoBoundedPrinterFound; any other
     * refusal to onError with the driver's description.
     */
    private static void answer(EncashmentCallbackHandler<Result> handler, Result<?, ?> result) {
        if (result.getResultType() == ResultType.SUCCESSFUL) {
            handler.onResult(result);
        } else if (FiscalPrinterDriver.NO_PRINTER.equals(result.getDescription())) {
            handler.onNoBoundedPrinterFound();
        } else {
            handler.onError(result.getDescription());
        }
    }
}
