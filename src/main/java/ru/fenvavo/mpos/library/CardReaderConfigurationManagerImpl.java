package ru.fenvavo.mpos.library;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import T_T.abouir.T_T.CardReaderConnectionManager;
import T_T.abouir.T_T.CardReaderConnector;
import T_T.abouir.T_T.CardReaderInfo;
import T_T.abouir.T_T.CardReaderLink;
import T_T.abouir.T_T.CardReaderToUseData;
import T_T.abouir.T_T.CardReaderTypesCallback;
import T_T.abouir.T_T.SelectedCardReaderData;
import T_T.abouir.T_T.TerminalConfigurationRequest;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.CardReaderConfigurationManager;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data.TerminalKeyType;
import ru.fenvavo.mpos.library.features.common.external.data.CardReaderType;
import ru.fenvavo.mpos.library.features.common.external.data.CardReaderTypeToUse;
import ru.fenvavo.mpos.library.features.configuration.external.TerminalConfigurationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ForgetReaderCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderForTransactionCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderInformationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.InitializeTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.LoadTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ScanBarCodeCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.result.Result;

/**
 * CardReaderConfigurationManager over the dispatcher. What a call needs beyond its arguments comes from what the SDK
 * holds: the reader chosen to use (its connector runs the reader tasks, its serial number names the reader whose
 * keys are initialised), the terminal id of the loaded configuration as the zone-key source, and the working key of
 * the last key initialisation for loading keys.
 */
public class CardReaderConfigurationManagerImpl implements CardReaderConfigurationManager {
    /** Runs each task on the reader chosen to use, or on none when no reader is chosen or it is out of reach. */
    private static final CardReaderConnector SELECTED_READER = task ->
            task.run(CardReaderLink.inReach(CardReaderConnectionManager.selectedSerialNumber()));

    private final ServiceDispatcher dispatcher;
    private volatile String workingKey;
    private volatile String workingKeyChecksum;

    public CardReaderConfigurationManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void selectCardReader(String deviceID) {
        dispatcher.selectCardReader(new SelectedCardReaderData(deviceID));
    }

    /**
     * The manager gives no callback, so the dispatcher's answer is not passed on; when several readers of the type
     * are in reach, the one whose serial number the info names (as getInformationAboutCardReaders gives it) is
     * selected, else selectCardReader chooses one.
     */
    @Override
    public void setCardReaderTypeToUse(CardReaderTypeToUse cardReaderTypeToUse) {
        String serialNumber = cardReaderTypeToUse.getInfo();
        dispatcher.setCardReaderToUse(new CardReaderToUseData(
                T_T.abouir.T_T.CardReaderType.valueOf(cardReaderTypeToUse.getType().name())), result -> {
                    if (result.devicesToSelect != null && result.devicesToSelect.contains(serialNumber)) {
                        selectCardReader(serialNumber);
                    }
                });
    }

    @Override
    public void forgetReaderFromMemory(ForgetReaderCallbackHandler forgetReaderCallbackHandler) {
        CardReaderConnectionManager.forget();
        forgetReaderCallbackHandler.onComplete();
    }

    /**
     * The reader is the one chosen to use, else the only one in reach; with several in reach and none chosen the
     * handler is asked to choose (selectCardReader answers), with none it is told so.
     */
    @Override
    public void getCardReaderInformation(GetCardReaderInformationCallbackHandler handler) {
        dispatcher.getCardReaderTypesForInformation(readerFor(handler,
                reader -> dispatcher.getCardReaderInformation(reader.type, handler::onResult)));
    }

    private CardReaderTypesCallback readerFor(GetCardReaderForTransactionCallbackHandler<?> handler,
                                              Consumer<CardReaderInfo> then) {
        return result -> {
            if (result.devicesToSelect != null) {
                handler.onDeviceToConnectSelectionRequested(result.devicesToSelect);
            } else if (result.resultType != ResultType.SUCCESSFUL) {
                if (result.deviceName == null) {
                    handler.onNoBoundedDevicesFound();
                } else {
                    handler.onDisconnectedEventReceivedOrCanNotEstablishConnection(
                            Boolean.TRUE.equals(result.disconnectedEvent), result.deviceName);
                }
            } else if (result.cardReaders.size() == 1) {
                handler.onCardReaderForTransactionGettingCompleted();
                then.accept(result.cardReaders.get(0));
            } else {
                dispatcher.setCardReaderToUse(new CardReaderToUseData(result.cardReaders.get(0).type),
                        readerFor(handler, then));
            }
        };
    }

    /**
     * Each reader in reach as its type with its serial number.
     */
    @Override
    public List<CardReaderTypeToUse> getInformationAboutCardReaders() {
        List<CardReaderTypeToUse> readers = new ArrayList<>();
        for (CardReaderInfo reader : dispatcher.getInformationAboutCardReaders()) {
            readers.add(new CardReaderTypeToUse(CardReaderType.valueOf(reader.type.name()), reader.serialNumber));
        }
        return readers;
    }

    @Override
    public void initializeTerminalKeys(InitializeTerminalKeysCallbackHandler handler) {
        Configuration configuration = dispatcher.getConfiguration();
        dispatcher.initializeTerminalKeys(CardReaderConnectionManager.selectedSerialNumber(),
                configuration == null ? null : configuration.getTerminalId(), (result, key, checksum) -> {
                    if (result.resultType == ResultType.SUCCESSFUL) {
                        workingKey = key;
                        workingKeyChecksum = checksum;
                    }
                    handler.onResult(ConfigurationManagerImpl.toResult(result));
                });
    }

    @Override
    public void loadTerminalConfiguration(TerminalConfigurationCallbackHandler handler) {
        dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(),
                result -> handler.onResult(ConfigurationManagerImpl.toResult(result)));
    }

    /**
     * Each set is one request for keys under the working key, whose keys are then loaded into the reader; the handler
     * gets the outcome of the last set, or of the first that fails.
     */
    @Override
    public void loadTerminalKeys(LoadTerminalKeysCallbackHandler<Result> handler,
                                 List<Set<TerminalKeyType>> typeListKeysToLoad) {
        loadKeys(handler, typeListKeysToLoad.iterator(), new Result<>(ResultType.SUCCESSFUL));
    }

    private void loadKeys(LoadTerminalKeysCallbackHandler<Result> handler, Iterator<Set<TerminalKeyType>> sets,
                          Result last) {
        if (!sets.hasNext()) {
            handler.onResult(last);
            return;
        }
        Set<T_T.abouir.T_T.TerminalKeyType> types = new HashSet<>();
        for (TerminalKeyType type : sets.next()) {
            types.add(T_T.abouir.T_T.TerminalKeyType.valueOf(type.name()));
        }
        dispatcher.sendLoadTerminalKeysRequest(types, workingKey, workingKeyChecksum, (result, keys) -> {
            if (result.resultType != ResultType.SUCCESSFUL) {
                handler.onResult(ConfigurationManagerImpl.toResult(result));
                return;
            }
            dispatcher.loadTerminalKeys(keys, SELECTED_READER, (loaded, loadedKeys) -> {
                if (loaded.resultType == ResultType.SUCCESSFUL) {
                    loadKeys(handler, sets, ConfigurationManagerImpl.toResult(loaded));
                } else {
                    handler.onResult(ConfigurationManagerImpl.toResult(loaded));
                }
            });
        });
    }

    @Override
    public void scanBarCode(ScanBarCodeCallbackHandler callbackHandler,
                            ScanBarCodeScreenDataInput scanBarCodeScreenDataInput) {
        dispatcher.scanBarCode(SELECTED_READER, (result, barCode) -> callbackHandler.onResult(barCode),
                scanBarCodeScreenDataInput);
    }
}
