/*
 * Exercises ServiceDispatcher's card-reader, terminal-key and smart POS calls against
 * CardReaderStandIn readers, a local ProcessingServer and TerminalSystemService. Each test starts
 * a new server, empties the reader registry, initialises the dispatcher and destroys the
 * "card_reader" Paper book, so reader data stored by an earlier test doesn't carry over. Every
 * callback pushes its arguments as one Object[] onto a shared queue, and answer() takes the next
 * array, so answers are read in the order the dispatcher gives them. Session-bound requests (key
 * initialisation, operation parameters) run after a password login, because without one the server
 * answers UNKNOWN_SESSION.
 */
package ru.fenvavo.mpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.CardReaderInfo;
import T_T.abouir.T_T.CardReaderToUseData;
import T_T.abouir.T_T.CardReaderType;
import T_T.abouir.T_T.CardReaderTypesResult;
import T_T.abouir.T_T.LoginAndPasswordRequest;
import T_T.abouir.T_T.OperationParametersRequest;
import T_T.abouir.T_T.OperationResult;
import T_T.abouir.T_T.PaymentInstrument;
import T_T.abouir.T_T.SelectedCardReaderData;
import T_T.abouir.T_T.SmartposOperation;
import T_T.abouir.T_T.SmartposOperationsResult;
import T_T.abouir.T_T.TerminalKey;
import T_T.abouir.T_T.TerminalKeyType;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;
import standin.cardreader.CardReaderStandIn;
import standin.processing.ProcessingServer;
import standin.terminal.TerminalSystemService;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherCardReaderTest {
    private ProcessingServer server;
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    /**
     * Each array holds one callback's arguments in order, for example the result at [0] and the
     * scanned code at [1].
     */
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();

    @Before
    public void init() throws Exception {
        server = DispatcherSetUp.startServer();
        // Emptied before init, so the dispatcher starts with no reader in reach.
        CardReaderStandIn.clear();
        DispatcherSetUp.init(dispatcher, server, new ConfigurationSettings.Builder());
        // Runs after init, so anything stored under this book by init is removed as well.
        Paper.book("card_reader").destroy();
    }

    @After
    public void stop() {
        server.close();
    }

    private Object[] answer() throws InterruptedException {
        // Gives null after ten seconds. Callers index into the result directly, so a missing
        // answer fails the test with a NullPointerException.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    private CardReaderTypesResult forTransaction() throws InterruptedException {
        dispatcher.getCardReaderTypesForTransaction(result -> answers.add(new Object[]{result}));
        return (CardReaderTypesResult) answer()[0];
    }

    private CardReaderTypesResult forInformation() throws InterruptedException {
        dispatcher.getCardReaderTypesForInformation(result -> answers.add(new Object[]{result}));
        return (CardReaderTypesResult) answer()[0];
    }

    private static List<String> serials(List<CardReaderInfo> readers) {
        List<String> serials = new ArrayList<>();
        // Keeps the order in which readers were returned, so the assertions also check that order.
        readers.forEach(reader -> serials.add(reader.serialNumber));
        return serials;
    }

    private CardReaderStandIn.Reader connectedReader() {
        // Most tests need a reader that is both in reach and connected; SN-1 is the one they use.
        CardReaderStandIn.Reader reader = CardReaderStandIn.add("SN-1", CardReaderType.EXTERNAL);
        reader.connect();
        return reader;
    }

    // Card readers

    @Test
    public void readersForTransactionAndInformationNeedOneInReach() throws Exception {
        // With no reader in reach, both queries answer with an error rather than an empty list.
        assertEquals(ResultType.WITH_ERROR, forTransaction().resultType);
        assertEquals(ResultType.WITH_ERROR, forInformation().resultType);

        CardReaderStandIn.add("SN-1", CardReaderType.EXTERNAL);
        CardReaderStandIn.add("SN-2", CardReaderType.EXTERNAL);

        // With no reader selected, readers in reach are listed for both uses even though they are
        // not connected. getInformationAboutCardReaders returns the same list without a callback.
        assertEquals(Arrays.asList("SN-1", "SN-2"), serials(forTransaction().cardReaders));
        assertEquals(Arrays.asList("SN-1", "SN-2"), serials(forInformation().cardReaders));
        assertEquals(Arrays.asList("SN-1", "SN-2"), serials(dispatcher.getInformationAboutCardReaders()));
    }

    @Test
    public void setTheReaderToUseOffersSeveralAndSelectCompletesIt() throws Exception {
        // No reader of the type is in reach, so the answer is an error.
        dispatcher.setCardReaderToUse(new CardReaderToUseData(CardReaderType.EXTERNAL),
                result -> answers.add(new Object[]{result}));
        assertEquals(ResultType.WITH_ERROR, ((CardReaderTypesResult) answer()[0]).resultType);

        CardReaderStandIn.add("SN-1", CardReaderType.EXTERNAL);
        CardReaderStandIn.Reader second = CardReaderStandIn.add("SN-2", CardReaderType.EXTERNAL);
        dispatcher.setCardReaderToUse(new CardReaderToUseData(CardReaderType.EXTERNAL),
                result -> answers.add(new Object[]{result}));
        // With two candidates, the answer lists serials to choose from instead of finishing.
        // selectCardReader takes no callback, so the final answer comes back through the callback
        // given here.
        assertEquals(Arrays.asList("SN-1", "SN-2"), ((CardReaderTypesResult) answer()[0]).devicesToSelect);

        dispatcher.selectCardReader(new SelectedCardReaderData("SN-2"));
        CardReaderTypesResult selected = (CardReaderTypesResult) answer()[0];
        assertEquals(ResultType.SUCCESSFUL, selected.resultType);
        assertEquals(Arrays.asList("SN-2"), serials(selected.cardReaders));
        // Selecting the reader also connects it.
        assertTrue(second.isConnected());
        // Once selected and connected, it is the only reader offered for a transaction.
        assertEquals(Arrays.asList("SN-2"), serials(forTransaction().cardReaders));

        // A selected reader that is not connected still answers for information, but not for a transaction.
        second.disconnect();
        assertEquals(Arrays.asList("SN-1", "SN-2"), serials(forTransaction().cardReaders));
        assertEquals(Arrays.asList("SN-2"), serials(forInformation().cardReaders));
    }

    @Test
    public void readerInformationComesFromTheConnectedReader() throws Exception {
        CardReaderStandIn.Reader reader = CardReaderStandIn.add("SN-1", CardReaderType.EXTERNAL);
        // The reader is in reach but not connected, so no information can be read.
        dispatcher.getCardReaderInformation(CardReaderType.EXTERNAL, result -> answers.add(new Object[]{result}));
        assertEquals(ResultType.WITH_ERROR, ((GetCardReaderInformationResult) answer()[0]).getResultType());

        reader.connect();
        dispatcher.getCardReaderInformation(CardReaderType.EXTERNAL, result -> answers.add(new Object[]{result}));
        GetCardReaderInformationResult information = (GetCardReaderInformationResult) answer()[0];
        assertEquals("SN-1", information.getSerialNumber());
        // Serial and versions come straight from the connected reader.
        assertEquals(reader.versions, information.getVersions());
    }

    @Test
    public void reconnectBySerialNumber() throws Exception {
        CardReaderStandIn.Reader reader = connectedReader();
        reader.disconnect();
        // tryToReconnect has no callback, so success is checked on the reader itself.
        dispatcher.tryToReconnect(CardReaderStandIn.connector(), "SN-1");
        assertTrue(reader.isConnected());

        reader.disconnect();
        // This variant also answers with the reconnected reader as the list for the transaction.
        dispatcher.tryToReconnectForRepeatLastRequestInTransaction(result -> answers.add(new Object[]{result}),
                CardReaderStandIn.connector(), "SN-1");
        assertEquals(Arrays.asList("SN-1"), serials(((CardReaderTypesResult) answer()[0]).cardReaders));
        assertTrue(reader.isConnected());

        // SN-9 is not in reach. tryToReconnect takes no callback, so this error arrives through
        // the callback registered by the previous call.
        dispatcher.tryToReconnect(CardReaderStandIn.connector(), "SN-9");
        assertEquals(ResultType.WITH_ERROR, ((CardReaderTypesResult) answer()[0]).resultType);
    }

    @Test
    public void scanBarCodeReadsThePresentedCode() throws Exception {
        CardReaderStandIn.Reader reader = connectedReader();
        // The reader will hand this code to the next scan.
        reader.presentBarCode("4600000000013");
        ScanBarCodeScreenDataInput screen = new ScanBarCodeScreenDataInput.Builder().setTitleBarText("Scan").build();

        dispatcher.scanBarCode(CardReaderStandIn.connector(), (result, code) -> answers.add(new Object[]{result, code}),
                screen);

        assertEquals("4600000000013", answer()[1]);
        // The screen data must reach the reader unchanged.
        assertEquals(screen, reader.screen);
    }

    @Test
    public void completeCardReaderOperationEndsTheOperationInProgress() throws Exception {
        CardReaderStandIn.Reader reader = connectedReader();
        reader.presentBarCode("4600000000013");
        // Starts an operation on the reader; its answer is ignored here.
        dispatcher.scanBarCode(CardReaderStandIn.connector(), (result, code) -> { }, null);

        dispatcher.completeCardReaderOperation(CardReaderStandIn.connector(), result -> answers.add(new Object[]{result}));
        assertEquals(ResultType.SUCCESSFUL, ((BaseResult) answer()[0]).resultType);
        // Completion must end the reader's operation as well as answer success.
        assertNull(reader.operation);

        // With no operation in progress, completion answers with an error.
        dispatcher.completeCardReaderOperation(CardReaderStandIn.connector(), result -> answers.add(new Object[]{result}));
        assertEquals(ResultType.WITH_ERROR, ((BaseResult) answer()[0]).resultType);
    }

    private void login() throws InterruptedException {
        dispatcher.sendLoginAndPassword(new LoginAndPasswordRequest("cashier", "cashier-secret"),
                result -> answers.add(new Object[]{result}));
        // The login answer is discarded; if login failed, later requests would answer
        // UNKNOWN_SESSION.
        answer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cardReaderRequestsGoInTheSession() throws Exception {
        // Before login, key initialisation is refused by the server.
        dispatcher.initializeTerminalKeys("SN-1", "zone-1",
                (result, workingKey, checksum) -> answers.add(new Object[]{result}));
        assertEquals("UNKNOWN_SESSION", ((BaseResult) answer()[0]).code);

        login();
        dispatcher.getOperationParameters(new OperationParametersRequest("PURCHASE"),
                (result, parameters) -> answers.add(new Object[]{result, parameters}));

        // The parameters arrive as the callback's second argument, a map of strings.
        assertEquals("00", ((Map<String, String>) answer()[1]).get("transactionType"));
    }

    // Terminal keys

    @Test
    public void keyInitialisationNeededFollowsTheCardInstrumentAndTheStoredSign() {
        // Trace: card flag false and sign true give not needed and initialised. Flag true and sign
        // true give needed and not initialised. Flag true and sign false give initialised again.
        // Keys count as initialised unless both are true.
        PaymentInstrument card = new PaymentInstrument();
        dispatcher.getDynamicDataHolder().getPaymentInstrumentsDataHolder().paymentInstruments.put(PIDataType.CARD, card);
        dispatcher.saveTerminalKeysInitializationRequirementSign(true);
        assertFalse(dispatcher.isNeedInitializeTerminalKeys());
        assertTrue(dispatcher.isTerminalKeysInitialized());

        card.settings.needInitializeTerminalKeys = true;
        assertTrue(dispatcher.isNeedInitializeTerminalKeys());
        assertFalse(dispatcher.isTerminalKeysInitialized());
        dispatcher.saveTerminalKeysInitializationRequirementSign(false);
        assertTrue(dispatcher.isTerminalKeysInitialized());
    }

    /**
     * Logs in first, then returns [result, working key, checksum] from the initialisation
     * callback.
     */
    private Object[] initializeKeys() throws InterruptedException {
        login();
        dispatcher.initializeTerminalKeys("SN-1", "zone-1",
                (result, workingKey, checksum) -> answers.add(new Object[]{result, workingKey, checksum}));
        return answer();
    }

    @Test
    public void initializeTerminalKeysIssuesAWorkingKeyAndClearsTheSign() throws Exception {
        PaymentInstrument card = new PaymentInstrument();
        card.settings.needInitializeTerminalKeys = true;
        dispatcher.getDynamicDataHolder().getPaymentInstrumentsDataHolder().paymentInstruments.put(PIDataType.CARD, card);
        dispatcher.saveTerminalKeysInitializationRequirementSign(true);

        Object[] initialized = initializeKeys();

        assertEquals(ResultType.SUCCESSFUL, ((BaseResult) initialized[0]).resultType);
        // A 32-character working key and a 6-character checksum are expected.
        assertEquals(32, ((String) initialized[1]).length());
        assertEquals(6, ((String) initialized[2]).length());
        // The card flag is still true, so initialised here means success cleared the stored sign.
        assertTrue(dispatcher.isTerminalKeysInitialized());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void terminalKeysRequestNeedsTheWorkingKeysChecksum() throws Exception {
        Object[] initialized = initializeKeys();
        String workingKey = (String) initialized[1];

        // The keys may come back in any order, so their types are compared as sets.
        dispatcher.sendLoadTerminalKeysRequest(EnumSet.of(TerminalKeyType.PIN, TerminalKeyType.MAC), workingKey,
                (String) initialized[2], (result, keys) -> answers.add(new Object[]{result, keys}));
        List<TerminalKey> keys = (List<TerminalKey>) answer()[1];
        assertEquals(EnumSet.of(TerminalKeyType.PIN, TerminalKeyType.MAC),
                EnumSet.of(keys.get(0).type, keys.get(1).type));

        // A checksum that doesn't match the one issued with the working key is refused.
        dispatcher.sendLoadTerminalKeysRequest(EnumSet.of(TerminalKeyType.PIN), workingKey, "000000",
                (result, refused) -> answers.add(new Object[]{result, refused}));
        Object[] refused = answer();
        assertEquals(ResultType.WITH_ERROR, ((BaseResult) refused[0]).resultType);
        assertEquals("BAD_CHECKSUM", ((BaseResult) refused[0]).code);
        // A refused request passes null keys, not an empty list.
        assertNull(refused[1]);
    }

    @Test
    public void loadTerminalKeysStoresThemInTheReader() throws Exception {
        CardReaderStandIn.Reader reader = connectedReader();
        List<TerminalKey> keys = Arrays.asList(new TerminalKey(TerminalKeyType.PIN, "0123456789ABCDEF", "A1B2C3"));

        dispatcher.loadTerminalKeys(keys, CardReaderStandIn.connector(),
                (result, loaded) -> answers.add(new Object[]{result, loaded}));

        // The callback hands back the loaded list, and the reader keeps each key by type with its
        // checksum.
        assertEquals(keys, answer()[1]);
        assertEquals("A1B2C3", reader.keys.get(TerminalKeyType.PIN).checksum);
    }

    // Smart POS

    @Test
    public void smartposOperationsRunOnTheBuiltInReader() {
        // Registers the terminal service with the application so native operations have something
        // to run on.
        TerminalSystemService service = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        List<SmartposOperation> operations = Arrays.asList(SmartposOperation.INIT_SYSTEM, SmartposOperation.READ_VERSIONS);
        // blockingGet waits for the result. With the default manufacturer, native operations fail.
        assertEquals(ResultType.WITH_ERROR,
                dispatcher.performSmartposOperationsList(operations, CardReaderType.NATIVE).blockingGet().resultType);

        // With the build manufacturer set to this value, the same operations are run on the
        // built-in reader.
        ShadowBuild.setManufacturer("melmerio");
        OperationResult<SmartposOperationsResult> result =
                dispatcher.performSmartposOperationsList(operations, CardReaderType.NATIVE).blockingGet();

        assertEquals(ResultType.SUCCESSFUL, result.resultType);
        // The READ_VERSIONS answer is the versions map in its string form.
        assertEquals("{ped=1.0, printer=1.0, service=1.0}", result.data.answers.get(SmartposOperation.READ_VERSIONS));
        // The service must have received the application's files directory.
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir().getPath(), service.appDir);
        // Smart POS operations are refused for an external reader even with the manufacturer set.
        assertEquals(ResultType.WITH_ERROR,
                dispatcher.performSmartposOperationsList(operations, CardReaderType.EXTERNAL).blockingGet().resultType);
    }
}
