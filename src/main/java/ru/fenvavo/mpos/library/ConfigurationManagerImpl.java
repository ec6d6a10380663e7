package ru.fenvavo.mpos.library;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import T_T.abouir.T_T.LanguageData;
import ru.fenvavo.mpos.library.features.common.external.data.ActivationType;
import ru.fenvavo.mpos.library.features.common.external.data.Currency;
import ru.fenvavo.mpos.library.features.configuration.external.CheckConnectionCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.configuration.external.ExchangeKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.GenerateNonceCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.GetLicenseCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.SetLanguageCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.SetNewServerUrlCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.data.MerchantData;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dictionary.DictionaryCore;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.network.DeviceIdHolder;
import ru.fenvavo.mpos.service.result.CheckConnectionExternalResult;

/**
 * ConfigurationManager over the dispatcher: the synchronous calls answer the handler at once.
 */
public class ConfigurationManagerImpl implements ConfigurationManager {
    private final ServiceDispatcher dispatcher;
    /** The dictionary last given to updateDictionary; nothing in the SDK reads it yet. */
    public volatile DictionaryCore dictionary;

    public ConfigurationManagerImpl(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isOperationAllowed(OperationType operationType) {
        return dispatcher.isOperationAllowed(operationType);
    }

    @Override
    public List<OperationType> getAllowedOperationsList() {
        return dispatcher.getAllowedOperationsList();
    }

    @Override
    public MerchantData getMerchantData() {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public boolean isPaymentInstrumentsAllowed(PIDataType paymentInstrumentType) {
        return dispatcher.isPaymentInstrumentsAllowed(paymentInstrumentType);
    }

    @Override
    public boolean isPaymentInstrumentAccess(PIDataType paymentInstrumentType, PIDataTypeAccess verificationType) {
        return dispatcher.isPaymentInstrumentAccess(paymentInstrumentType, verificationType);
    }

    @Override
    public List<Currency> getCurrencyList() {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public Currency getCurrency() {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void changeCurrency(Currency isoCurrency) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public Configuration getConfiguration() {
        return dispatcher.getConfiguration();
    }

    @Override
    public void setLanguage(String localeLanguage, SetLanguageCallbackHandler callbackHandler) {
        callbackHandler.onResult(dispatcher.setLanguage(new LanguageData(localeLanguage)));
    }

    @Override
    public void setNewServerUrl(String url, SetNewServerUrlCallbackHandler callbackHandler) {
        callbackHandler.onResult(dispatcher.setNewServerUrl(url));
    }

    @Override
    public boolean isVirtualPinPadDevice() {
        return dispatcher.isVirtualPinPadDevice();
    }

    @Override
    public void checkConnection(CheckConnectionCallbackHandler callbackHandler) {
        dispatcher.checkConnection(result -> callbackHandler.onResult(new CheckConnectionExternalResult(
                result.resultType, result.description, null, null, null, result.code)));
    }

    @Override
    public void updateDictionary(DictionaryCore dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public boolean hasPaymentInstruments() {
        return dispatcher.hasPaymentInstruments();
    }

    @Override
    public List<ActivationType> getAllowedActivationTypes() {
        List<ActivationType> types = new ArrayList<>();
        for (T_T.abouir.T_T.ActivationType type : dispatcher.getAllowedActivationTypes()) {
            types.add(ActivationType.valueOf(type.name()));
        }
        return types;
    }

    @Override
    public boolean isTerminalKeysInitialized() {
        return dispatcher.isTerminalKeysInitialized();
    }

    @Override
    public void updatePrinterModule(PrinterType type) {
        dispatcher.updatePrinterModule(type);
    }

    @Override
    public void getLicense(GetLicenseCallbackHandler callbackHandler) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public UserData getLastActivatedUser() {
        return dispatcher.getLastActivatedUser();
    }

    /**
     * The SDK's device id: made once per installation and kept in the preferences storage given to init.
     */
    @Override
    public String getImei() {
        return DeviceIdHolder.deviceId;
    }

    @Override
    public void generateNonce(GenerateNonceCallbackHandler callbackHandler) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void exchangeKeys(ExchangeKeysCallbackHandler callbackHandler) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public Date getServerTime() {
        return dispatcher.getServerTime();
    }
}
