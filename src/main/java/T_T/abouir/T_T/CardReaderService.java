package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Card-reader configuration service: reader profile, terminal keys and operation parameters. */
public class CardReaderService implements CardReaderConfigurationServiceInterface {
    public final CardReaderCommandsInterface commands;

    private final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    private final DynamicDataHolder dynamicDataHolder;

    public CardReaderService(CardReaderCommands commands, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.commands = commands;
        this.dynamicDataHolder = dynamicDataHolder;
        subscriptionStorage.sessionExpiringController = sessionExpiringController;
    }

    /**
     * The readers in reach; the selected one is the reader chosen to use when it is in reach, and it is
     * selected for transactions while it is connected.
     */
    public CardReaderProfile getCardReaderProfile() {
        String selectedSerialNumber = CardReaderConnectionManager.selectedSerialNumber();
        List<CardReaderInfo> availableReaders = new ArrayList<>();
        CardReaderInfo selectedReader = null;
        boolean selectedForTransaction = false;
        for (CardReaderDevice reader : CardReaderLink.inReach()) {
            CardReaderInfo info = new CardReaderInfo(reader.type(), reader.serialNumber());
            availableReaders.add(info);
            if (info.serialNumber.equals(selectedSerialNumber)) {
                selectedReader = info;
                selectedForTransaction = reader.isConnected();
            }
        }
        return new CardReaderProfile(selectedForTransaction, selectedReader, availableReaders);
    }

    /** Stores whether the terminal keys still have to be initialised, under the key isTerminalKeysInitialized reads. */
    public void saveTerminalKeysInitializationRequirementSign(boolean isInitializationRequired) {
        SettingsStore.getInstance().putBoolean(
                IndexedDecoder.decode(1, "\b68,1!'q_n{jYi7!%\"682~bdku@lq\"'79>//l\\ozzTI<)"),
                isInitializationRequired);
    }

    public void sendLoadTerminalKeysRequest(Set<TerminalKeyType> requiredKeys, String workingKey,
            String workingKeyChecksum, LoadTerminalKeysCallback callback) {
        NetworkManager.instance.execute(inSession(new LoadTerminalKeysRequest(requiredKeys, workingKey,
                workingKeyChecksum)), LoadTerminalKeysResponse.class, new ResponseResultHandler<>(
                        response -> callback.onResult(response.toResult(), response.keys),
                        result -> callback.onResult(result, null)), subscriptionStorage);
    }

    /** Asks the server for the reader's working key; once it is issued, initialisation is no longer required. */
    public void initializeTerminalKeys(String cardReader, String zoneKeySource,
            InitializeTerminalKeysCallback callback) {
        NetworkManager.instance.execute(inSession(new InitializeTerminalKeysRequest(cardReader, zoneKeySource)),
                InitializeTerminalKeysResponse.class, new ResponseResultHandler<>(response -> {
                    saveTerminalKeysInitializationRequirementSign(false);
                    callback.onResult(response.toResult(), response.workingKey, response.workingKeyChecksum);
                }, result -> callback.onResult(result, null, null)), subscriptionStorage);
    }

    public void getOperationParameters(OperationParametersRequest request, OperationParametersCallback callback) {
        NetworkManager.instance.execute(inSession(request), OperationParametersResponse.class,
                new ResponseResultHandler<>(response -> callback.onResult(response.toResult(), response.parameters),
                result -> callback.onResult(result, null)), subscriptionStorage);
    }

    /** The request in the held session, as every request to the processing server after login goes. */
    private ProcessingRequest inSession(BaseRequest request) {
        return new ProcessingRequest(request.requestKind, dynamicDataHolder.getSessionDataHolder().getSession(),
                request);
    }
}
