package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;

/** Transaction service: payments, reversals, close day, reports, lists, orders, receipts and GoBonus. */
public class TransactionFacade implements TransactionServiceInterface {
    public final TransactionRequesterInterface transactionRequester;

    private final DynamicDataHolder dynamicDataHolder;

    private final CurrencyDataHolder currencyDataHolder;

    private final SessionExpiringController sessionExpiringController;

    public TransactionFacade(TransactionRequester transactionRequester, DynamicDataHolder dynamicDataHolder,
            CurrencyDataHolder currencyDataHolder, SessionExpiringController sessionExpiringController) {
        this.transactionRequester = transactionRequester;
        this.dynamicDataHolder = dynamicDataHolder;
        this.currencyDataHolder = currencyDataHolder;
        this.sessionExpiringController = sessionExpiringController;
    }

    public void performTransaction(TransactionRequest request, TransactionCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void externalRevertLastOperation(TransactionRequest request, TransactionCallback callback,
            RevertMode revertMode) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void revertCurrentOperation(RevertCallback callback, RevertMode revertMode) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void closeDay(CloseDayCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void xReport(TerminalKeysInfo callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void getTransactionsList(TransactionsListFilter filter, TransactionsListCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void sendTransactionsList(TransactionsListData data, SendTransactionsListCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void getTransactionDetails(RrnParameterHolder rrnParameterHolder, TransactionDetailsCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void getOrder(FindOrderParameterHolder request, OrderCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void resendReceipt(ResendReceiptRequest request, ResendReceiptCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void requestGoBonusAmountOfBonuses(GoBonusOrder order, GoBonusAmountCallback callback) {
        throw new UnsupportedOperationException("issue 7");
    }

    /** Asks with the held session and puts the answer into the dynamic and currency holders. */
    public void loadTerminalConfiguration(TerminalConfigurationRequest request,
            TerminalConfigurationCallback callback) {
        String session = dynamicDataHolder.getSessionDataHolder().getSession();
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.TERMINAL_CONFIGURATION, session, request),
                TerminalConfigurationResponse.class, new ResponseResultHandler<>(response -> {
                    response.fill(dynamicDataHolder, currencyDataHolder);
                    callback.onResult(response.toResult());
                }, callback::onResult), new SubscriptionStorage());
    }
}
