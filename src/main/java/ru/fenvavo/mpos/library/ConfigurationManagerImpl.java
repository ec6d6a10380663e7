/*
 * Gives the application the terminal's configuration by reading or changing state the dispatcher
 * holds: allowed operations and payment instruments, merchant data, currencies, activation types
 * and the state of the terminal keys. SDK types become library types by copying fields and by
 * matching enum constants by name, and a null from the dispatcher stays null. Currency reads and
 * changes go through the dispatcher's shared currency holder under its lock. The asynchronous
 * calls pass the dispatcher's outcome to the handler through toResult or through a result type
 * specific to the call.
 */
package ru.fenvavo.mpos.library;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import T_T.abouir.T_T.BaseResult;
import T_T.abouir.T_T.CurrencyDataHolder;
import T_T.abouir.T_T.LanguageData;
import T_T.abouir.T_T.SymbolPosition;
import ru.fenvavo.mpos.library.features.common.external.data.ActivationType;
import ru.fenvavo.mpos.library.features.common.external.data.Currency;
import ru.fenvavo.mpos.library.features.common.external.data.CurrencySymbolPosition;
import ru.fenvavo.mpos.library.features.configuration.external.CheckConnectionCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.configuration.external.ExchangeKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.GenerateNonceCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.GetLicenseCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.SetLanguageCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.SetNewServerUrlCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.data.MerchantData;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dictionary.DictionaryCore;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;
import ru.fenvavo.mpos.service.network.DeviceIdHolder;
import ru.fenvavo.mpos.service.result.CheckConnectionExternalResult;
import ru.fenvavo.mpos.service.result.ExchangeKeysExternalResult;
import ru.fenvavo.mpos.service.result.Result;

/**
 * ConfigurationManager over the dispatcher: the synchronous calls answer the handler at once.
 */
public class ConfigurationManagerImpl implements ConfigurationManager {
    private final ServiceDispatcher dispatcher;
    /** The dictionary last given to updateDictionary; nothing in the SDK reads it. */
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
        T_T.abouir.T_T.MerchantData merchant = dispatcher.getMerchantData();
        // A null from the dispatcher stays null; otherwise the four fields are copied into a new
        // library MerchantData.
        return merchant == null ? null : new MerchantData(merchant.merchantName, merchant.merchantInn,
                merchant.merchantNameAndLocation, merchant.merchantCategoryCode);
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
        CurrencyDataHolder holder = dispatcher.getCurrencyDataHolder();
        List<Currency> currencies = new ArrayList<>();
        // Iterating under the holder's lock keeps the read consistent with code that changes the
        // holder under that lock. The caller gets a new list, so later changes to the holder do
        // not reach it.
        synchronized (holder) {
            for (ru.fenvavo.mpos.service.transactions.data.external.Currency currency : holder.currencies) {
                currencies.add(toLibrary(currency));
            }
        }
        return currencies;
    }

    @Override
    public Currency getCurrency() {
        CurrencyDataHolder holder = dispatcher.getCurrencyDataHolder();
        synchronized (holder) {
            // Read under the same lock that changeCurrency writes under, so the caller sees the
            // currency most recently set, or null when none is set.
            return holder.currency == null ? null : toLibrary(holder.currency);
        }
    }

    /**
     * The currency becomes the one in use for the terminal's operations.
     */
    @Override
    public void changeCurrency(Currency isoCurrency) {
        // isoCurrency must not be null. A missing symbol position stays null; otherwise it is
        // matched by constant name, and a name absent from SymbolPosition makes valueOf throw
        // IllegalArgumentException before the holder is touched.
        SymbolPosition position = isoCurrency.getSymbolPosition() == null ? null : SymbolPosition.valueOf(isoCurrency.getSymbolPosition().name());
        CurrencyDataHolder holder = dispatcher.getCurrencyDataHolder();
        synchronized (holder) {
            // The holder gets a new SDK currency built from the eight fields, which replaces the
            // previous one whole rather than editing it.
            holder.currency = new ru.fenvavo.mpos.service.transactions.data.external.Currency(
                    isoCurrency.getIsoNumericCode(), isoCurrency.getExponent(), isoCurrency.getUnitName(),
                    isoCurrency.getSubunitName(), isoCurrency.getSymbol(), isoCurrency.getIsoAlphabeticCode(),
                    isoCurrency.isDefaultCurrency(), position);
        }
    }

    /**
     * The reverse of the mapping in changeCurrency: each field is copied and the symbol position
     * is matched by name to CurrencySymbolPosition, with null kept as null.
     */
    private static Currency toLibrary(ru.fenvavo.mpos.service.transactions.data.external.Currency currency) {
        SymbolPosition position = currency.getSymbolPosition();
        return new Currency(currency.getIsoNumericCode(), currency.getExponent(), currency.getUnitName(),
                currency.getSubunitName(), currency.getSymbol(), currency.getIsoAlphabeticCode(),
                currency.isDefaultCurrency(), position == null ? null : CurrencySymbolPosition.valueOf(position.name()));
    }

    /** The dispatcher's outcome as the library's result. */
    static Result toResult(BaseResult result) {
        // Shared with CardReaderConfigurationManagerImpl, so both managers build the results they
        // give handlers the same way, from the type, description and code.
        return new Result<>(result.resultType, result.description, result.code);
    }

    @Override
    public Configuration getConfiguration() {
        return dispatcher.getConfiguration();
    }

    @Override
    public void setLanguage(String localeLanguage, SetLanguageCallbackHandler callbackHandler) {
        // The dispatcher returns its answer directly, and the handler gets it on the caller's
        // thread before setLanguage returns.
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

    /**
     * Whether online registration is offered is what the check leaves in the SDK's allowed operations.
     */
    @Override
    public void checkConnection(CheckConnectionCallbackHandler callbackHandler) {
        // The online-registration flag is read inside the callback, after the check has finished
        // and may have changed the allowed operations. On any outcome other than SUCCESSFUL it is
        // null, not false.
        dispatcher.checkConnection(result -> callbackHandler.onResult(new CheckConnectionExternalResult(
                result.resultType, result.description, null,
                result.resultType == ResultType.SUCCESSFUL
                        ? dispatcher.isOperationAllowed(OperationType.ONLINE_REGISTRATION) : null,
                null, result.code)));
    }

    @Override
    public void updateDictionary(DictionaryCore dictionary) {
        // The field is volatile, so a later read from another thread sees this dictionary.
        this.dictionary = dictionary;
    }

    @Override
    public boolean hasPaymentInstruments() {
        return dispatcher.hasPaymentInstruments();
    }

    @Override
    public List<ActivationType> getAllowedActivationTypes() {
        List<ActivationType> types = new ArrayList<>();
        // Each SDK constant is mapped by name; a constant with no library counterpart makes
        // valueOf throw IllegalArgumentException.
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
        // onLicenseReceived comes first and only when a license arrived; onResult follows in every
        // case, so without a license the handler gets only onResult.
        dispatcher.getLicense(result -> {
            if (result.license != null) {
                callbackHandler.onLicenseReceived(result.license);
            }
            callbackHandler.onResult(toResult(result));
        });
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

    /**
     * The library's result has no place for the nonce's text, so only the outcome reaches the handler.
     */
    @Override
    public void generateNonce(GenerateNonceCallbackHandler callbackHandler) {
        dispatcher.generateNonce(result -> callbackHandler.onResult(toResult(result)));
    }

    @Override
    public void exchangeKeys(ExchangeKeysCallbackHandler callbackHandler) {
        // Only the type and the description are passed on, so the handler's result carries no
        // code.
        dispatcher.exchangeKeys(result -> callbackHandler.onResult(
                new ExchangeKeysExternalResult(result.resultType, result.description)));
    }

    @Override
    public Date getServerTime() {
        return dispatcher.getServerTime();
    }
}
