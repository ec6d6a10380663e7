/*
 * Routes every transaction-service call through one TransactionRequester. A payment builds a
 * payment requester, stores it with its request as current in the requester's
 * PaymentProcessingModel, then starts it. revertCurrentOperation later acts on whatever requester
 * was stored there last. Reversals, reports, lists, orders, receipts and bonus queries go out
 * through send, whose Answer maps the result and the response (null on failure) onto the caller's
 * callback. Terminal configuration goes straight to NetworkManager and writes its answer into the
 * dynamic and currency holders.
 */
package T_T.abouir.T_T;

import java.util.Collections;

import common.support.common.TransactionsResult;
import ru.fenvavo.mpos.library.features.transactions.external.result.CloseDayResult;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;
import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/** Transaction service: payments, reversals, close day, reports, lists, orders, receipts and GoBonus. */
public class TransactionFacade implements TransactionServiceInterface {
    /**
     * Typed as the interface, but it is always the TransactionRequester given to the constructor,
     * so requester() can cast it without a check.
     */
    public final TransactionRequesterInterface transactionRequester;

    private final DynamicDataHolder dynamicDataHolder;

    private final CurrencyDataHolder currencyDataHolder;

    public TransactionFacade(TransactionRequester transactionRequester, DynamicDataHolder dynamicDataHolder,
            CurrencyDataHolder currencyDataHolder, SessionExpiringController sessionExpiringController) {
        this.transactionRequester = transactionRequester;
        this.dynamicDataHolder = dynamicDataHolder;
        this.currencyDataHolder = currencyDataHolder;
        // The session-expiry controller goes into the requester's subscription storage, which send
        // and loadTerminalConfiguration both hand to NetworkManager.
        transactionRequester.subscriptionStorage.sessionExpiringController = sessionExpiringController;
    }

    /**
     * Makes the requester of the request's payment instrument the current one, with the request pending, and starts
     * it: a card is read (on a smart POS with the virtual PIN pad), cash and QR payments are prepared at once.
     */
    public void performTransaction(TransactionRequest request, TransactionCallback callback) {
        TransactionRequester requester = requester();
        AbstractTransactionRequester paymentRequester;
        if (request.paymentInstrument == PIDataType.CARD) {
            paymentRequester = SmartPosUtils.isDevice() ? new PinPadController(requester, request, callback)
                    : new CardTransactionRequester(requester, request, callback);
        } else if (request.paymentInstrument == null || request.paymentInstrument == PIDataType.DEFAULT) {
            // A missing or DEFAULT instrument ends here with WITH_ERROR and no data; nothing is
            // started and the processing model keeps what it held before.
            callback.onResult(new BaseResult(ResultType.WITH_ERROR, null, "no payment instrument"), null);
            return;
        } else {
            // Any other instrument value is prepared by CashAndQrTransactionRequester.
            paymentRequester = new CashAndQrTransactionRequester(requester, request, callback);
        }
        // Both are stored before start, so anything start sets off, such as a
        // revertCurrentOperation call, already finds this requester and its request.
        requester.paymentProcessingModel.paymentRequester = paymentRequester;
        requester.paymentProcessingModel.transactionRequest = request;
        paymentRequester.start();
    }

    /** Reverses the last operation of the open batch (or the request's RRN), which must have the request's amount. */
    public void externalRevertLastOperation(TransactionRequest request, TransactionCallback callback,
            RevertMode revertMode) {
        OperationRequest reversal = new OperationRequest(RequestKind.REVERSAL);
        reversal.rrn = request.rrn;
        // Without an RRN the server is asked to reverse the last operation; with one, that RRN
        // names the operation.
        reversal.lastOperation = request.rrn == null;
        reversal.amount = request.amount;
        requester().send(reversal, TransactionResponse.class, (result, response) -> {
            // The callback always gets a CANCEL TransactionData marked as an external reversal,
            // even on failure; transaction fields are copied in only when the response carries a
            // transaction.
            TransactionData data = new TransactionData();
            data.setTransactionType(TransactionTypeConv.CANCEL);
            data.setExternalReversalOfLastOperation(true);
            if (response != null && response.transaction != null) {
                AbstractTransactionRequester.apply(data, response.transaction);
            }
            callback.onResult(result, data);
        });
    }

    public void revertCurrentOperation(RevertCallback callback, RevertMode revertMode) {
        PaymentRequester current = requester().paymentProcessingModel.paymentRequester;
        // Only an AbstractTransactionRequester can revert; with no payment started, or another
        // kind of current requester, the caller gets WITH_ERROR and no data.
        if (current instanceof AbstractTransactionRequester) {
            ((AbstractTransactionRequester) current).revert(revertMode, callback);
        } else {
            callback.onResult(new BaseResult(ResultType.WITH_ERROR, null, "no transaction to revert"), null);
        }
    }

    public void closeDay(CloseDayCallback callback) {
        // With no response, as after a network failure, the CloseDayResult keeps the result's
        // type, code and description, with null transactions, infos and totals.
        requester().send(new OperationRequest(RequestKind.CLOSE_DAY), TransactionsResponse.class,
                (result, response) -> callback.onResult(response == null
                        ? new CloseDayResult(result.resultType, result.code, result.description, null, null, null)
                        : new CloseDayResult(result.resultType, result.code, result.description,
                                response.transactions, response.closeDayResponseInfos, response.totalResultData)));
    }

    public void xReport(XReportCallback callback) {
        requester().send(new OperationRequest(RequestKind.X_REPORT), TransactionsResponse.class,
                (result, response) -> callback.onResult(transactionsResult(result, response)));
    }

    public void getTransactionsList(TransactionsListFilter filter, TransactionsListCallback callback) {
        requester().send(filter, TransactionsResponse.class,
                (result, response) -> callback.onResult(transactionsResult(result, response)));
    }

    public void sendTransactionsList(TransactionsListData data, SendTransactionsListCallback callback) {
        requester().send(data, TransactionsResponse.class, (result, response) -> callback.onResult(result));
    }

    public void getTransactionDetails(RrnParameterHolder rrnParameterHolder, TransactionDetailsCallback callback) {
        // The transaction is null when no response arrived, and also when the response carries
        // none.
        requester().send(rrnParameterHolder, TransactionResponse.class,
                (result, response) -> callback.onResult(result, response == null ? null : response.transaction));
    }

    public void getOrder(FindOrderParameterHolder request, OrderCallback callback) {
        // The order list handed on is never null: an empty list is used when the response or its
        // orders are missing.
        requester().send(request, OrdersResponse.class, (result, response) -> callback.onResult(result,
                response == null || response.orders == null ? Collections.emptyList() : response.orders));
    }

    public void resendReceipt(ResendReceiptRequest request, ResendReceiptCallback callback) {
        requester().send(request, BaseResponse.class, (result, response) -> callback.onResult(result));
    }

    public void requestGoBonusAmountOfBonuses(GoBonusOrder order, GoBonusAmountCallback callback) {
        requester().send(order, GoBonusBalanceResponse.class,
                (result, response) -> callback.onResult(result, response == null ? null : response.balance));
    }

    private TransactionRequester requester() {
        return (TransactionRequester) transactionRequester;
    }

    private static TransactionsResult transactionsResult(BaseResult result, TransactionsResponse response) {
        // Shared by xReport and getTransactionsList: a null response gives a result with the same
        // type, code and description but null transactions and totals.
        return response == null ? new TransactionsResult(result.resultType, result.code, result.description, null, null)
                : new TransactionsResult(result.resultType, result.code, result.description, response.transactions,
                        response.totalResultData);
    }

    /** Asks with the held session and puts the answer into the dynamic and currency holders. */
    public void loadTerminalConfiguration(TerminalConfigurationRequest request,
            TerminalConfigurationCallback callback) {
        // The session is read when the call is made, so a session replaced later does not change a
        // request already sent.
        String session = dynamicDataHolder.getSessionDataHolder().getSession();
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.TERMINAL_CONFIGURATION, session, request),
                TerminalConfigurationResponse.class, new ResponseResultHandler<>(response -> {
                    // fill runs before the callback, so when the caller hears success the holders
                    // already contain the new configuration; a failure skips fill and goes to the
                    // callback's onResult.
                    response.fill(dynamicDataHolder, currencyDataHolder);
                    callback.onResult(response.toResult());
                }, callback::onResult), requester().subscriptionStorage);
    }
}
