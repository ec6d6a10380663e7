package ru.fenvavo.mpos.library;

import ru.fenvavo.mpos.library.features.cashbox.external.CashboxManager;
import ru.fenvavo.mpos.library.features.cashbox.external.EncashmentCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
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
        throw new UnsupportedOperationException("issue 9");
    }

    @Override
    public void sendPayOut(EncashmentCallbackHandler<Result> handler, ExternalPayoutData data) {
        throw new UnsupportedOperationException("issue 9");
    }
}
