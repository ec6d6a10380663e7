package ru.fenvavo.mpos.library;

import java.util.List;
import java.util.Set;

import T_T.abouir.T_T.CardReaderToUseData;
import T_T.abouir.T_T.TerminalConfigurationRequest;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.CardReaderConfigurationManager;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data.TerminalKeyType;
import ru.fenvavo.mpos.library.features.common.external.data.CardReaderTypeToUse;
import ru.fenvavo.mpos.library.features.configuration.external.TerminalConfigurationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ForgetReaderCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderInformationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.InitializeTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.LoadTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ScanBarCodeCallbackHandler;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.result.Result;

/**
 * CardReaderConfigurationManager over the dispatcher; what a call needs beyond its arguments (the reader, its
 * connector) comes from the reader the dispatcher has selected.
 */
public class CardReaderConfigurationManagerImpl implements CardReaderConfigurationManager {
    private final ServiceDispatcher dispatcher;

    public CardReaderConfigurationManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void selectCardReader(String deviceID) {
        throw new UnsupportedOperationException("issue 6");
    }

    /**
     * The manager gives no callback, so the dispatcher's answer is not passed on.
     */
    @Override
    public void setCardReaderTypeToUse(CardReaderTypeToUse cardReaderTypeToUse) {
        dispatcher.setCardReaderToUse(new CardReaderToUseData(
                T_T.abouir.T_T.CardReaderType.valueOf(cardReaderTypeToUse.getType().name())), result -> { });
    }

    @Override
    public void forgetReaderFromMemory(ForgetReaderCallbackHandler forgetReaderCallbackHandler) {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override
    public void getCardReaderInformation(GetCardReaderInformationCallbackHandler handler) {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override
    public List<CardReaderTypeToUse> getInformationAboutCardReaders() {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override
    public void initializeTerminalKeys(InitializeTerminalKeysCallbackHandler handler) {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override
    public void loadTerminalConfiguration(TerminalConfigurationCallbackHandler handler) {
        dispatcher.loadTerminalConfiguration(new TerminalConfigurationRequest(),
                result -> handler.onResult(ConfigurationManagerImpl.toResult(result)));
    }

    @Override
    public void loadTerminalKeys(LoadTerminalKeysCallbackHandler<Result> handler,
                                 List<Set<TerminalKeyType>> typeListKeysToLoad) {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override
    public void scanBarCode(ScanBarCodeCallbackHandler callbackHandler,
                            ScanBarCodeScreenDataInput scanBarCodeScreenDataInput) {
        throw new UnsupportedOperationException("issue 6");
    }
}
