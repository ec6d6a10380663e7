/*
 * Drives ServiceDispatcher end to end under Robolectric, against a ProcessingServer and the
 * CardReaderStandIn registry. It covers cash, QR and card payments, reversals, reports, lists,
 * orders, receipts, GoBonus and the virtual PIN pad. Every test starts logged in, and the
 * dispatcher's asynchronous answers are pushed onto one queue, from which next takes them in
 * arrival order and checks their type. A payment follows a fixed order: performTransaction, a
 * TransactionData event, processOnlineTransaction, a BaseResult, and then, if needed,
 * completeTransaction to clear the current operation. The model helper reaches into the dispatcher
 * by reflection so tests can check what the current operation still holds.
 */
package ru.fenvavo.mpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.CardDataRequester;
import T_T.abouir.T_T.CardDataRights;
import T_T.abouir.T_T.CardReadData;
import T_T.abouir.T_T.CardReaderType;
import T_T.abouir.T_T.FindOrderParameterHolder;
import T_T.abouir.T_T.GoBonusOrder;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.LoginResult;
import T_T.abouir.T_T.Order;
import T_T.abouir.T_T.PaymentProcessingModel;
import T_T.abouir.T_T.PaymentFirstStepResult;
import T_T.abouir.T_T.ResendReceiptRequest;
import T_T.abouir.T_T.RrnParameterHolder;
import T_T.abouir.T_T.TransactionCallback;
import T_T.abouir.T_T.TransactionFacade;
import T_T.abouir.T_T.TransactionRequest;
import T_T.abouir.T_T.TransactionRequester;
import T_T.abouir.T_T.TransactionUserData;
import T_T.abouir.T_T.TransactionsListData;
import T_T.abouir.T_T.TransactionsListFilter;
import T_T.abouir.T_T.GoBonusAmountSetResult;
import common.support.common.TransactionsResult;
import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;
import ru.fenvavo.mpos.library.features.transactions.external.result.CloseDayResult;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.data.dynamic.objects.TransactionFilterData;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.SimpleCardTransactionData;
import ru.fenvavo.mpos.service.transactions.data.TransactionData;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;
import ru.fenvavo.mpos.service.transactions.external.data.OperationStatus;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;
import standin.cardreader.CardReaderStandIn;
import standin.processing.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherPaymentsTest {
    /**
     * Used both to query the bonus balance and as the customer's phone on the payment, so the
     * bonuses are spent from the account whose balance was read.
     */
    private static final String PHONE = "+79990000001";

    private ProcessingServer server;
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    /**
     * One queue holds every type of event. A test that does not need an event must still take it
     * with next before it can read the event after it.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    /** Records what a transaction reports, in order: data, QR content, then results. */
    private final TransactionCallback callback = new TransactionCallback() {
        @Override
        public void onTransactionDataReceived(TransactionData transactionData) {
            events.add(transactionData);
        }

        @Override
        public void onQrContentReceived(String qrContent) {
            events.add(qrContent);
        }

        @Override
        public void onResult(BaseResult result, TransactionData transactionData) {
            events.add(result);
        }
    };

    @Before
    public void start() throws Exception {
        server = DispatcherSetUp.startServer();
        CardReaderStandIn.clear();
        // Each test starts with an empty reader registry and a terminal that requires a final
        // request, refuses magnetic stripe reads and accepts PINs of 4 or 6 digits only.
        DispatcherSetUp.init(dispatcher, server, new ConfigurationSettings.Builder()
                .terminalConfiguration(new TerminalConfiguration.Builder().needFinalRequest(true)
                        .magneticStripeDisabled(true).pinLengthsArray(new byte[] {4, 6}).build()));
        // Login runs before every test, and its result is taken off the queue here, so each test
        // starts with an empty queue.
        dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "cashier-secret"), events::add);
        assertEquals(ResultType.SUCCESSFUL, next(LoginResult.class).resultType);
    }

    @After
    public void stop() {
        server.close();
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        // poll returns null after 10 seconds without an event, and isInstance(null) is false. A
        // missing event therefore fails with the message "got null" instead of hanging.
        Object event = events.poll(10, TimeUnit.SECONDS);
        assertTrue("expected " + type.getSimpleName() + ", got " + (event == null ? null : event.getClass()),
                type.isInstance(event));
        return type.cast(event);
    }

    private PaymentProcessingModel model() throws Exception {
        // Reads the private transactionService field and casts down through TransactionFacade and
        // TransactionRequester to reach the payment model. Renaming any of these fields or
        // changing their types breaks this helper at run time, not at compile time.
        Field field = ServiceDispatcher.class.getDeclaredField("transactionService");
        field.setAccessible(true);
        return ((TransactionRequester) ((TransactionFacade) field.get(dispatcher)).transactionRequester)
                .paymentProcessingModel;
    }

    private static TransactionRequest request(PIDataType instrument, long amount) {
        // Only the instrument and amount are set. Callers fill in other fields, such as the card
        // reader, type, RRN or order ID, when a test needs them.
        TransactionRequest request = new TransactionRequest();
        request.paymentInstrument = instrument;
        request.amount = amount;
        return request;
    }

    /** Pays in cash and returns the transaction's data once approved. */
    private TransactionData pay(long amount) throws Exception {
        dispatcher.performTransaction(request(PIDataType.CASH, amount), callback);
        // The same data object is filled in by the online step, so the RRN a caller reads from the
        // returned value is the one the server assigned.
        TransactionData data = next(TransactionData.class);
        dispatcher.processOnlineTransaction(false);
        // completeTransaction is not called, so the paid operation stays current for the caller.
        // The reversal and report tests act on it through requestReversal or
        // revertCurrentOperation.
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        return data;
    }

    // payments

    @Test
    public void cashPaymentIsPreparedThenApprovedOnline() throws Exception {
        TransactionRequest request = request(PIDataType.CASH, 12000);
        dispatcher.performTransaction(request, callback);

        TransactionData data = next(TransactionData.class);
        // The dispatcher keeps the caller's own request object, as the identity check shows.
        assertSame(request, model().transactionRequest);
        // There is no RRN before going online. The same data object then gains a 12-character RRN
        // and host result code "00" once the payment is approved.
        assertNull(data.getRrn());

        dispatcher.processOnlineTransaction(false);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(12, data.getRrn().length());
        assertEquals("00", data.getHostResultCode());
        assertTrue(data.getTransactionState().isConfirmedByProcessing());
    }

    /** Starts a QR payment and sends it online; the QR content to show is the next event. */
    private TransactionData qrPayment() throws InterruptedException {
        // The QR content is reported only after the online step, so callers take it with next
        // after this helper returns.
        dispatcher.performTransaction(request(PIDataType.DYNAMIC_QR, 5000), callback);
        TransactionData data = next(TransactionData.class);
        dispatcher.processOnlineTransaction(false);
        return data;
    }

    @Test
    public void qrPaymentIsApprovedByRepeatingOnceTheCustomerPaid() throws Exception {
        TransactionData data = qrPayment();
        String qrContent = next(String.class);

        // The server records the payment for this QR content. Repeating the last request then
        // turns the pending operation into SUCCESS.
        assertTrue(server.payments.payByQr(qrContent));
        dispatcher.tryToRepeatExecuteLastRequestInTransaction();

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals("SUCCESS", data.getTransactionStatusInformation());
    }

    @Test
    public void pendingQrPaymentIsRevertedAndCannotBePaidThen() throws Exception {
        TransactionData data = qrPayment();
        String qrContent = next(String.class);

        // Reverting the pending QR operation marks it REVERSED, and payByQr then returns false for
        // the same content.
        dispatcher.revertCurrentOperation((result, transactionData) -> events.add(result), RevertMode.FULL);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals("REVERSED", data.getTransactionStatusInformation());
        assertFalse(server.payments.payByQr(qrContent));
    }

    @Test
    public void repeatingTheLastRequestDoesNotPayTwice() throws Exception {
        TransactionData data = pay(3000);
        String rrn = data.getRrn();

        // Repeating an approved payment answers SUCCESSFUL again, but the RRN stays the same and
        // the list still holds exactly one transaction.
        dispatcher.tryToRepeatExecuteLastRequestInTransaction();

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(rrn, data.getRrn());
        assertEquals(1, list(new TransactionFilterData.Builder().build()).getTransactions().size());
    }

    @Test
    public void completeTransactionSendsTheReceiptToTheUserDataAndClears() throws Exception {
        dispatcher.performTransaction(request(PIDataType.CASH, 4000), callback);
        next(TransactionData.class);
        // The user data is sent before going online, and its e-mail becomes the receipt's
        // recipient once the transaction is completed.
        TransactionUserData userData = new TransactionUserData();
        userData.email = "buyer@example.org";
        dispatcher.sendTransactionUserData(userData);
        dispatcher.processOnlineTransaction(false);
        next(BaseResult.class);

        // Completing clears both the requester and the request from the model and queues a receipt
        // for the given address.
        dispatcher.completeTransaction();

        assertNull(model().paymentRequester);
        assertNull(model().transactionRequest);
        // The receipt is delivered asynchronously, so awaitOutbox waits until it appears.
        JsonObject receipt = awaitOutbox(1);
        assertEquals("buyer@example.org", receipt.get("to").getAsString());
    }

    @Test
    public void makePaymentFirstStepEchoesTheFlag() {
        List<PaymentFirstStepResult> results = new ArrayList<>();
        // The answer arrives synchronously in the list, and isReuseMerchantEDS echoes the true
        // passed in.
        dispatcher.makePaymentFirstStep(results::add, true);

        assertEquals(ResultType.SUCCESSFUL, results.get(0).resultType);
        assertTrue(results.get(0).isReuseMerchantEDS);
    }

    // card payments, on the card-reader stand-in

    private static void presentCard(CardReaderType type, String pan, String expiry) {
        // The third field is built as pan + "=" + expiry, and the last argument gives CHIP as the
        // read technology.
        presentCard(type, new CardReadData(pan, expiry, pan + "=" + expiry, "CHIP"));
    }

    private static void presentCard(CardReaderType type, CardReadData card) {
        // Readers are registered under the type's name. A reader is created and connected on first
        // use and reused afterwards, so several cards can be presented in one test.
        CardReaderStandIn.Reader reader = CardReaderStandIn.reader(type.name());
        if (reader == null) {
            reader = CardReaderStandIn.add(type.name(), type);
            reader.connect();
        }
        reader.presentCard(card);
    }

    private static TransactionRequest card(long amount) {
        TransactionRequest request = request(PIDataType.CARD, amount);
        // Card requests use the external reader unless a test switches to NATIVE.
        request.cardReader = CardReaderType.EXTERNAL;
        return request;
    }

    /** Pays by card and returns the transaction's data with the processing server's result. */
    private TransactionData payByCard(TransactionRequest request, String pan, boolean reverseIfChanged)
            throws Exception {
        // The card has to be presented before performTransaction, because its number is asserted
        // on the first TransactionData event. A reader with no card makes the transaction fail, as
        // the repeat test shows.
        presentCard(request.cardReader, pan, "3012");
        dispatcher.performTransaction(request, callback);
        TransactionData data = next(TransactionData.class);
        assertEquals(pan, data.getCardNumber());
        // reverseIfChanged is passed on to the online step. The BaseResult is left on the queue
        // for the caller to take.
        dispatcher.processOnlineTransaction(reverseIfChanged);
        return data;
    }

    @Test
    public void cardPaymentIsApprovedAndABlockedCardDeclined() throws Exception {
        TransactionData approved = payByCard(card(5000), "4111111111111111", false);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertTrue(approved.getTransactionState().isConfirmedByCardReader());
        dispatcher.completeTransaction();

        // completeTransaction has cleared the approved payment, so a new payment with the second
        // card can start. It answers WITH_ERROR with code "62".
        payByCard(card(5000), "4012888888881881", false);
        BaseResult declined = next(BaseResult.class);
        assertEquals(ResultType.WITH_ERROR, declined.resultType);
        assertEquals("62", declined.code);
    }

    @Test
    public void magneticStripeReadIsRefusedWhenTheStripeIsDisabled() throws Exception {
        // The fourth field marks the read as MAGNETIC_STRIPE, which the magneticStripeDisabled
        // setting refuses. The error arrives with no TransactionData before it.
        presentCard(CardReaderType.EXTERNAL, new CardReadData("4111111111111111", "3012", "4111111111111111=3012",
                CardReadData.MAGNETIC_STRIPE));

        dispatcher.performTransaction(card(5000), callback);

        assertEquals(ResultType.WITH_ERROR, next(BaseResult.class).resultType);
    }

    @Test
    public void cardRefundOrCancelWithAnotherCardIsRefused() throws Exception {
        TransactionData payment = payByCard(card(5000), "4111111111111111", false);
        next(BaseResult.class);
        dispatcher.completeTransaction();
        // Refund and cancel both refer to the original RRN but are presented with a different
        // card. Each must end with code OTHER_CARD and is completed before the next attempt.
        for (TransactionTypeConv type : new TransactionTypeConv[] {TransactionTypeConv.REFUND, TransactionTypeConv.CANCEL}) {
            TransactionRequest other = card(5000);
            other.transactionType = type;
            other.rrn = payment.getRrn();

            payByCard(other, "5500000000000004", false);

            assertEquals("OTHER_CARD", next(BaseResult.class).code);
            dispatcher.completeTransaction();
        }
    }

    @Test
    public void cardCancelIsRevertedInFull() throws Exception {
        TransactionData payment = payByCard(card(5000), "4111111111111111", false);
        next(BaseResult.class);
        String rrn = payment.getRrn();
        dispatcher.completeTransaction();
        TransactionRequest cancel = card(5000);
        cancel.transactionType = TransactionTypeConv.CANCEL;
        cancel.rrn = rrn;

        // A cancel with the original card keeps the payment's RRN and marks the data REVERSED.
        TransactionData data = payByCard(cancel, "4111111111111111", false);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(rrn, data.getRrn());
        assertEquals("REVERSED", data.getTransactionStatusInformation());
    }

    @Test
    public void reverseIfChangedRevertsAPartialApproval() throws Exception {
        // Asking 8000 on this card is approved for only 5000. With reverseIfChanged true, the
        // changed approval is reversed, while the overall result stays SUCCESSFUL.
        TransactionData data = payByCard(card(8000), "5500000000000004", true);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(5000, data.getTransactionAmount());
        assertEquals("REVERSED", data.getTransactionStatusInformation());
    }

    @Test
    public void repeatingTheLastRequestReadsTheCardAgain() throws Exception {
        // A connected reader with no card makes the first attempt fail with WITH_ERROR. Once a
        // card is presented, repeating the last request reads it and reports its number.
        CardReaderStandIn.add("EXTERNAL", CardReaderType.EXTERNAL).connect();
        dispatcher.performTransaction(card(1000), callback);
        assertEquals(ResultType.WITH_ERROR, next(BaseResult.class).resultType);

        presentCard(CardReaderType.EXTERNAL, "4111111111111111", "3012");
        dispatcher.tryToRepeatExecuteLastRequestInTransaction();

        assertEquals("4111111111111111", next(TransactionData.class).getCardNumber());
    }

    @Test
    public void getCardDataReadsTheCardWithoutPaying() throws Exception {
        presentCard(CardReaderType.EXTERNAL, "4111111111111111", "3012");
        // A cash operation is current when getCardData runs. Afterwards the model holds a
        // CardDataRequester and no transaction request, so the card read replaced that operation.
        dispatcher.performTransaction(request(PIDataType.CASH, 100), callback);
        next(TransactionData.class);
        CardDataRights rights = new CardDataRights();
        rights.cardReader = CardReaderType.EXTERNAL;

        dispatcher.getCardData(rights, (result, cardData) -> events.add(cardData), null);

        SimpleCardTransactionData cardData = next(SimpleCardTransactionData.class);
        assertEquals("3012", cardData.getCardExpiryDate());
        // its string form, as logged, hides all but the last four digits and the expiry date
        assertTrue(cardData.toString().contains("************1111") && !cardData.toString().contains("3012"));
        assertTrue(model().paymentRequester instanceof CardDataRequester);
        assertNull(model().transactionRequest);
    }

    /**
     * On a smart POS, reads the card on the terminal's own reader and lays out the virtual PIN pad's buttons: digits
     * at 0-9, cancel 10, confirm 11, clean 12.
     */
    private Button[] pinPad(CardReadData card) {
        // Set before performTransaction, so the manufacturer is already reported when the
        // transaction starts on the NATIVE reader.
        ShadowBuild.setManufacturer("melmerio");
        TransactionRequest request = card(3000);
        request.cardReader = CardReaderType.NATIVE;
        presentCard(CardReaderType.NATIVE, card);
        dispatcher.performTransaction(request, callback);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button[] keys = new Button[13];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = new Button(activity);
        }
        // The builder takes keys in the order 1 to 9, then 0, then cancel, confirm and clean,
        // which makes each array index equal the digit it types.
        dispatcher.addPinPadButtons(new ButtonKeyboardDto.Builder(keys[1], keys[2], keys[3], keys[4], keys[5],
                keys[6], keys[7], keys[8], keys[9], keys[0], keys[10], keys[11], keys[12], 0).build());
        HashMap<String, Object> parameters = new HashMap<>();
        // minPinLength 4 is passed as extra data. Together with the terminal's allowed lengths {4,
        // 6}, it decides which entries confirm accepts.
        parameters.put("minPinLength", 4);
        dispatcher.addAdditionalData(new VirtualPinKeyboardData.Builder(parameters).build());
        // The click listener is attached last, once the buttons and the extra data are in place.
        dispatcher.addPinpadClickListener(activity);
        return keys;
    }

    private static void click(Button[] keys, int... indexes) {
        for (int index : indexes) {
            // performClick runs the button's attached listener on the test thread before
            // returning.
            keys[index].performClick();
        }
    }

    @Test
    public void pinPadOnASmartPosTakesAPinOfAnAllowedLengthFromTheButtons() throws Exception {
        Button[] keys = pinPad(new CardReadData("4111111111111111", "3012", null, "CHIP"));

        // Clean (12) discards the 9, so the first confirm carries 1-2-3, three digits, which is
        // below minPinLength 4. The entry with 4 and 5 must not be accepted either, so the queue
        // stays empty. Only clean followed by 1-2-3-4, a length in {4, 6}, yields the card's data.
        click(keys, 9, 12, 1, 2, 3, 11);
        click(keys, 4, 5, 11);
        assertTrue(events.isEmpty());
        click(keys, 12, 1, 2, 3, 4, 11);
        assertEquals("4111111111111111", next(TransactionData.class).getCardNumber());
        dispatcher.processOnlineTransaction(false);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
    }

    @Test
    public void pinPadUsesTheChosenCardApplicationAndEndsOnAnIndexOutOfRange() throws Exception {
        CardReadData twoApplications = new CardReadData("4111111111111111", "3012", null, "CHIP",
                new ApplicationIdForManualSelection("VISA CREDIT", "A0000000031010", false),
                new ApplicationIdForManualSelection("VISA ELECTRON", "A0000000032010", false));
        Button[] keys = pinPad(twoApplications);
        // Index 1 selects the second listed application, and its ID and label end up in the
        // transaction data.
        dispatcher.setApplicationIdIndex(1);
        click(keys, 1, 2, 3, 4, 11);
        TransactionData data = next(TransactionData.class);
        assertEquals("A0000000032010", data.getApplicationId());
        assertEquals("VISA ELECTRON", data.getApplicationLabel());
        dispatcher.processOnlineTransaction(false);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        dispatcher.completeTransaction();

        keys = pinPad(twoApplications);
        // With only two applications, index 2 is out of range, so confirming the PIN ends with
        // WITH_ERROR instead of TransactionData.
        dispatcher.setApplicationIdIndex(2);
        click(keys, 1, 2, 3, 4, 11);

        assertEquals(ResultType.WITH_ERROR, next(BaseResult.class).resultType);
    }

    // reversals

    @Test
    public void revertCurrentOperationReversesTheApprovedPayment() throws Exception {
        TransactionData data = pay(6000);
        List<BaseResult> reverted = new ArrayList<>();

        // The first revert acts on the approved current payment. After completeTransaction there
        // is nothing current, so the second revert answers WITH_ERROR synchronously into the list,
        // which is read without waiting.
        dispatcher.revertCurrentOperation((result, transactionData) -> events.add(result), RevertMode.FULL);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals("REVERSED", data.getTransactionStatusInformation());
        dispatcher.completeTransaction();
        dispatcher.revertCurrentOperation((result, transactionData) -> reverted.add(result), RevertMode.FULL);
        assertEquals(ResultType.WITH_ERROR, reverted.get(0).resultType);
    }

    @Test
    public void requestReversalReversesThroughTheTransactionCallback() throws Exception {
        TransactionData data = pay(7000);

        // Reverses through requestReversal, whose answers go to the callback given to
        // performTransaction. A second call on the already reversed operation gives WITH_ERROR.
        dispatcher.requestReversal(RevertMode.FULL);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals("REVERSED", data.getTransactionStatusInformation());
        dispatcher.requestReversal(RevertMode.FULL);
        assertEquals(ResultType.WITH_ERROR, next(BaseResult.class).resultType);
    }

    @Test
    public void externalRevertLastOperationReversesTheLastOneOfThatAmount() throws Exception {
        // Of the two payments, 1000 and then 2000, only the latest counts as the last operation,
        // so reverting 1000 is refused with AMOUNT_MISMATCH.
        pay(1000);
        String last = pay(2000).getRrn();
        dispatcher.completeTransaction();

        dispatcher.externalRevertLastOperation(request(PIDataType.CASH, 1000), callback, RevertMode.FULL);
        assertEquals("AMOUNT_MISMATCH", next(BaseResult.class).code);

        List<TransactionData> reverted = new ArrayList<>();
        // This callback keeps only the result and its data. The data must carry the last payment's
        // RRN and the external reversal flag.
        dispatcher.externalRevertLastOperation(request(PIDataType.CASH, 2000), new TransactionCallback() {
            @Override
            public void onTransactionDataReceived(TransactionData transactionData) {
            }

            @Override
            public void onQrContentReceived(String qrContent) {
            }

            @Override
            public void onResult(BaseResult result, TransactionData transactionData) {
                reverted.add(transactionData);
                events.add(result);
            }
        }, RevertMode.FULL);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(last, reverted.get(0).getRrn());
        assertTrue(reverted.get(0).getExternalReversalOfLastOperation());
    }

    // reports and lists

    @Test
    public void xReportAndCloseDayTotalTheBatchAndCloseIt() throws Exception {
        pay(10000);
        pay(5000);
        // pay never completes its operation, so the reversal acts on the 5000 payment. The X
        // report then counts one payment of 10000 and 5000 of reversals.
        dispatcher.requestReversal(RevertMode.FULL);
        next(BaseResult.class);

        dispatcher.xReport(events::add);
        TotalResultData totals = next(TransactionsResult.class).getTotalResultData();
        assertEquals(Integer.valueOf(1), totals.getPaymentsInfo().getOperationsNumber());
        assertEquals(Long.valueOf(10000), totals.getPaymentsInfo().getOperationsAmount());
        assertEquals(Long.valueOf(5000), totals.getReversalsInfo().getOperationsAmount());

        // Closing the day returns both stored transactions in batch "1" with resultsMatch unset. A
        // later X report finds nothing left.
        dispatcher.closeDay(events::add);
        CloseDayResult closed = next(CloseDayResult.class);
        assertEquals(ResultType.SUCCESSFUL, closed.getResultType());
        assertEquals(2, closed.getTransactions().size());
        assertEquals("1", closed.getCloseDayResponseInfoList().get(0).getBatchNumber());
        assertNull(closed.getCloseDayResponseInfoList().get(0).getResultsMatch());

        dispatcher.xReport(events::add);
        assertTrue(next(TransactionsResult.class).getTransactions().isEmpty());
    }

    private TransactionsResult list(TransactionFilterData filterData) throws InterruptedException {
        // Wraps the filter data in a TransactionsListFilter and waits for the matching
        // TransactionsResult event.
        TransactionsListFilter filter = new TransactionsListFilter();
        filter.filter = filterData;
        dispatcher.getTransactionsList(filter, events::add);
        return next(TransactionsResult.class);
    }

    @Test
    public void transactionsListIsFilteredAndSent() throws Exception {
        pay(1500);
        pay(9000);

        // Of the payments of 1500 and 9000, only 9000 passes amountMin 5000, and its status is
        // SUCCESS.
        List<Transaction> found = list(new TransactionFilterData.Builder().setAmountMin(5000L).build()).getTransactions();
        assertEquals(1, found.size());
        assertEquals(Long.valueOf(9000), found.get(0).getAmount());
        assertEquals(OperationStatus.SUCCESS, found.get(0).getOperationStatus());

        TransactionsListData data = new TransactionsListData();
        data.email = "accountant@example.org";
        // Sending the list by e-mail does not use the earlier filter, so the message in the outbox
        // lists both transactions.
        dispatcher.sendTransactionsList(data, events::add);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(2, awaitOutbox(1).getAsJsonArray("transactions").size());
    }

    @Test
    public void transactionDetailsByRrnAndAnUnknownRrn() throws Exception {
        String rrn = pay(2500).getRrn();
        List<Transaction> details = new ArrayList<>();
        RrnParameterHolder holder = new RrnParameterHolder();
        holder.rrn = rrn;

        dispatcher.getTransactionDetails(holder, (result, transaction) -> {
            details.add(transaction);
            events.add(result);
        });
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(Long.valueOf(2500), details.get(0).getAmount());

        // No payment has received this RRN, so the lookup answers WITH_ERROR with code
        // UNKNOWN_RRN.
        holder.rrn = "999999999999";
        dispatcher.getTransactionDetails(holder, (result, transaction) -> events.add(result));
        BaseResult unknown = next(BaseResult.class);
        assertEquals(ResultType.WITH_ERROR, unknown.resultType);
        assertEquals("UNKNOWN_RRN", unknown.code);
    }

    @Test
    public void getOrderFindsOrdersAndSeesThemPaid() throws Exception {
        TransactionRequest request = request(PIDataType.CASH, 15000);
        // The order ID ties this payment to order A-1, which the search for paid orders then
        // returns with its products.
        request.orderId = "A-1";
        dispatcher.performTransaction(request, callback);
        next(TransactionData.class);
        dispatcher.processOnlineTransaction(false);
        next(BaseResult.class);
        List<List<Order>> found = new ArrayList<>();
        FindOrderParameterHolder parameters = new FindOrderParameterHolder();
        // Only paid orders are asked for, and exactly one comes back.
        parameters.paid = true;

        dispatcher.getOrder(parameters, (result, orders) -> {
            found.add(orders);
            events.add(result);
        });

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals("A-1", found.get(0).get(0).orderId);
        assertEquals("Coffee", found.get(0).get(0).products.get(0).getTitle());
        assertEquals(1, found.get(0).size());
    }

    @Test
    public void resendReceiptSendsItAgain() throws Exception {
        ResendReceiptRequest request = new ResendReceiptRequest();
        request.rrn = pay(800).getRrn();
        // The receipt goes to the phone given here instead of to any earlier recipient, and its
        // text contains the payment's RRN.
        request.phone = "+79990000005";

        dispatcher.resendReceipt(request, events::add);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        JsonObject receipt = awaitOutbox(1);
        assertEquals("+79990000005", receipt.get("to").getAsString());
        assertTrue(receipt.get("receipt").getAsString().contains(request.rrn));
    }

    // GoBonus

    @Test
    public void goBonusBalanceAndAmountSpentOnThePendingPayment() throws Exception {
        GoBonusOrder order = new GoBonusOrder();
        order.phone = PHONE;
        List<Long> balances = new ArrayList<>();
        // The balance returned for PHONE is 5000 bonuses.
        dispatcher.requestGoBonusAmountOfBonuses(order, (result, balance) -> {
            balances.add(balance);
            events.add(result);
        });
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(Long.valueOf(5000), balances.get(0));

        dispatcher.performTransaction(request(PIDataType.CASH, 10000), callback);
        TransactionData data = next(TransactionData.class);
        List<GoBonusAmountSetResult> set = new ArrayList<>();
        // The 3000 bonuses attach to the pending payment. Their result goes to its own list, while
        // the payment's result goes to the queue.
        dispatcher.setGoBonusAmount(set::add, 3000L);
        TransactionUserData customer = new TransactionUserData();
        customer.phone = PHONE;
        dispatcher.sendTransactionUserData(customer);
        dispatcher.processOnlineTransaction(false);

        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
        assertEquals(ResultType.SUCCESSFUL, set.get(0).resultType);
        assertEquals(Long.valueOf(3000), data.getBonusesAmount());
        // 5000 - 3000 leaves 2000, and the expected balance adds 70 from this operation, giving
        // 2070.
        assertEquals(Long.valueOf(5000 - 3000 + 70), data.getBonusBalanceAfterOperation());
    }

    @Test
    public void setGoBonusAmountWithoutAPendingRequestGivesWithError() {
        List<GoBonusAmountSetResult> set = new ArrayList<>();
        // With no payment pending, the answer is WITH_ERROR and is delivered synchronously into
        // the list.
        dispatcher.setGoBonusAmount(set::add, 100L);
        assertEquals(ResultType.WITH_ERROR, set.get(0).resultType);
    }

    // virtual PIN pad

    @Test
    public void pinPadCallsOnANonPinPadRequesterThrow() throws Exception {
        dispatcher.performTransaction(request(PIDataType.CASH, 100), callback);
        next(TransactionData.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With a cash requester, all three PIN pad calls throw IllegalStateException.
        // setApplicationIdIndex does not throw, and the payment still succeeds afterwards.
        assertThrows(IllegalStateException.class, () -> dispatcher.addAdditionalData(
                new VirtualPinKeyboardData.Builder(new HashMap<>()).build()));
        assertThrows(IllegalStateException.class, () -> dispatcher.addPinPadButtons(null));
        assertThrows(IllegalStateException.class, () -> dispatcher.addPinpadClickListener(activity));
        dispatcher.setApplicationIdIndex(1);
        dispatcher.processOnlineTransaction(false);
        assertEquals(ResultType.SUCCESSFUL, next(BaseResult.class).resultType);
    }

    private JsonObject awaitOutbox(int size) throws InterruptedException {
        // Polls up to 100 times at 100 ms each, about 10 seconds, while the outbox holds fewer
        // than size entries. It then reads the element at size - 1 whether or not it has arrived.
        for (int i = 0; i < 100 && server.payments.outbox.size() < size; i++) {
            Thread.sleep(100);
        }
        return server.payments.outbox.get(size - 1);
    }
}
