package T_T.abouir.T_T;

import java.util.UUID;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.TransactionData;
import ru.fenvavo.mpos.service.transactions.external.data.OperationStatus;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/**
 * Base of the requesters that run one transaction: prepare it (a card requester reads the card), hand its data to
 * the caller, go online when the caller says so, revert it, and confirm it on completion. The last step it took
 * (preparing, the online request or the reversal) is what repeatLastRequest runs again; the online request keeps
 * its operation id, so the processing server answers a repeat with the operation it already made.
 */
public abstract class AbstractTransactionRequester implements PaymentRequester {
    public TransactionData transactionData = new TransactionData();

    public final TransactionRequester requester;
    public final TransactionRequest request;
    public final TransactionCallback callback;
    private final String operationId = UUID.randomUUID().toString();
    private boolean reverseIfChanged;
    private Runnable lastRequest;

    public AbstractTransactionRequester(TransactionRequester requester, TransactionRequest request,
            TransactionCallback callback) {
        this.requester = requester;
        this.request = request;
        this.callback = callback;
        transactionData.setTransactionType(request.transactionType);
        transactionData.setTransactionAmount(request.amount);
        if (request.transactionType == TransactionTypeConv.CANCEL) {
            transactionData.setRrn(request.rrn);
        }
    }

    public void start() {
        run(this::prepare);
    }

    /** Makes the transaction's data ready and hands it to the caller. */
    public void prepare() {
        callback.onTransactionDataReceived(transactionData);
    }

    /** Adds what this kind of requester knows to the online request (a card requester: the card). */
    public void fill(PaymentRequest online) {
    }

    private void run(Runnable step) {
        lastRequest = step;
        step.run();
    }

    @Override
    public void repeatLastRequest() {
        if (lastRequest != null) {
            lastRequest.run();
        }
    }

    @Override
    public void processOnline() {
        PaymentRequest online = new PaymentRequest();
        online.operationId = operationId;
        online.transactionType = request.transactionType;
        online.paymentInstrument = request.paymentInstrument;
        online.amount = request.amount;
        online.rrn = request.rrn;
        online.orderId = request.orderId;
        online.goBonusAmount = request.goBonusAmount;
        online.email = transactionData.getEmail();
        online.phone = transactionData.getPhone();
        fill(online);
        run(() -> requester.send(online, TransactionResponse.class, this::onOnlineAnswer));
    }

    private void onOnlineAnswer(BaseResult result, TransactionResponse response) {
        Transaction transaction = response == null ? null : response.transaction;
        if (transaction == null) {
            callback.onResult(result, transactionData);
            return;
        }
        long requested = transactionData.getTransactionAmount();
        apply(transactionData, transaction);
        if (transaction.getOperationStatus() == OperationStatus.PENDING) {
            callback.onQrContentReceived(response.qrContent);
        } else if (transaction.getOperationStatus() == OperationStatus.SUCCESS && reverseIfChanged
                && transaction.getAmount() != requested) {
            revert(RevertMode.FULL, callback);
        } else {
            callback.onResult(result, transactionData);
        }
    }

    @Override
    public void revert(RevertMode revertMode) {
        revert(revertMode, callback);
    }

    /**
     * Reverses the operation on the processing server: a cancel its original, any other transaction itself once it
     * went online. One that has not gone online has nothing to reverse and is reported reverted at once.
     */
    public void revert(RevertMode revertMode, RevertCallback revertCallback) {
        if (transactionData.getRrn() == null) {
            revertCallback.onResult(new BaseResult(ResultType.SUCCESSFUL, null, null), transactionData);
            return;
        }
        OperationRequest reversal = new OperationRequest(RequestKind.REVERSAL);
        reversal.rrn = transactionData.getRrn();
        reversal.cardNumber = transactionData.getCardNumber();
        run(() -> requester.send(reversal, TransactionResponse.class, (result, response) -> {
            if (response != null && response.transaction != null) {
                apply(transactionData, response.transaction);
            }
            revertCallback.onResult(result, transactionData);
        }));
    }

    @Override
    public void sendUserData(TransactionUserData userData) {
        if (userData.email != null) {
            transactionData.setEmail(userData.email);
        }
        if (userData.phone != null) {
            transactionData.setPhone(userData.phone);
        }
    }

    @Override
    public void setReverseIfChanged(boolean reverseIfChanged) {
        this.reverseIfChanged = reverseIfChanged;
    }

    /**
     * Confirms an approved transaction to the processing server, with the receipt's addresses, when the terminal
     * configuration asks for the final request.
     */
    @Override
    public void completeTransaction() {
        if (!ConfigurationHolder.getInstance().needFinalRequest
                || !transactionData.getTransactionState().isConfirmedByProcessing()) {
            return;
        }
        OperationRequest confirmation = new OperationRequest(RequestKind.FINAL);
        confirmation.rrn = transactionData.getRrn();
        confirmation.email = transactionData.getEmail();
        confirmation.phone = transactionData.getPhone();
        requester.send(confirmation, TransactionResponse.class, (result, response) -> { });
    }

    /** Copies the processing server's record of the operation into the transaction's data. */
    public static void apply(TransactionData data, Transaction transaction) {
        data.setRrn(transaction.getRrn());
        data.setTransactionAmount(transaction.getAmount());
        data.setTransactionDate(transaction.getDate());
        data.setAuthorizationCode(transaction.getAuthorizationCode());
        data.setHostResultCode(transaction.getHostResultCode());
        data.setHostResultDescription(transaction.getHostResultDescription());
        data.setTransactionStatusInformation(String.valueOf(transaction.getOperationStatus()));
        data.setTransactionNumber(transaction.getTransactionNumber());
        data.setOperationalDayNumber(transaction.getOperationalDayNumber());
        data.setTerminalId(transaction.getExternalTerminalId());
        data.setTerminalReceipt(transaction.getReceipt());
        data.setReversible(transaction.getReversible());
        data.setBonusesAmount(transaction.getBonusesAmount());
        data.setAccumulatedBonusAmount(transaction.getAccumulatedBonusAmount());
        data.setBonusBalanceBeforeOperation(transaction.getBonusBalanceBeforeOperation());
        data.setBonusBalanceAfterOperation(transaction.getBonusBalanceAfterOperation());
        if (transaction.getOperationStatus() == OperationStatus.SUCCESS) {
            data.processingConfirmation();
        }
    }
}
