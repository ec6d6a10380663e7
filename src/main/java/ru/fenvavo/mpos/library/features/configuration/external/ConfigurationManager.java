package ru.fenvavo.mpos.library.features.configuration.external;

import java.util.Date;
import java.util.List;

import ru.fenvavo.mpos.library.features.common.external.data.ActivationType;
import ru.fenvavo.mpos.library.features.common.external.data.Currency;
import ru.fenvavo.mpos.library.features.configuration.external.data.MerchantData;
import ru.fenvavo.mpos.service.data.UserData;
import ru.fenvavo.mpos.service.data.dictionary.DictionaryCore;
import ru.fenvavo.mpos.service.data.dynamic.objects.Configuration;
import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataTypeAccess;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;

/**
* Интерфейс получения конфигурационных параметров терминала.
*/
    public interface ConfigurationManager {

    /**
     * Проверяет возможность транзакции по типу операции {@link OperationType}.
     *
     * @param operationType Действие, доступность которого проверяется.
     * @return true, если транзакция разрешена.
     */
    boolean isOperationAllowed(OperationType operationType);

    /**
     * Возвращает список доступных транзакций.
     *
     * @return Список действий.
     */
    List<OperationType> getAllowedOperationsList();

    /**
     * Возвращает информацию о данных мерчанта.
     *
     * @return Информация о данных мерчанта.
     */
    MerchantData getMerchantData();

    /**
     * Проверяет доступность типа платежного инструмента.
     *
     * @param paymentInstrumentType Тип инструмента, доступность которого необходимо проверить.
     * @return true, если работа с типом {@link PIDataType} разрешена.
     */
    boolean isPaymentInstrumentsAllowed(PIDataType paymentInstrumentType);

    /**
     * Проверяет доступность типов платежного инструмента и подтверждения.
     *
     * @param paymentInstrumentType Тип инструмента, доступность которого необходимо проверить.
     * @param verificationType Метод подтверждения транзакции {@link PIDataTypeAccess}.
     * @return true, если доступ разрешён.
     */
    boolean isPaymentInstrumentAccess(PIDataType paymentInstrumentType,
                                      PIDataTypeAccess verificationType);

    /**
     * Возвращает список доступных валют терминала.
     *
     * @return список валют {@link Currency}
     */
    List<Currency> getCurrencyList();

    /**
     * Возвращает текущую валюту.
     *
     * @return валюта {@link Currency}.
     */
    Currency getCurrency();

    /**
     * Позволяет задать другую валюту по умолчанию.
     *
     * @param isoCurrency Валюта {@link Currency}
     */
    void changeCurrency(Currency isoCurrency);

    /**
     * Возвращает информацию об используемой конфигурации терминала.
     *
     * @return Экземпляр {@link Configuration}, содержащий данные об используемой конфигурации.
     */
    Configuration getConfiguration();

    /**
     * Устанавливает язык.
     *
     * @param localeLanguage Язык, заданный пользователем в виде кода локали.
     */
    void setLanguage(String localeLanguage, SetLanguageCallbackHandler callbackHandler);

    /**
     * Устанавливает новый адрес сервера.
     */
    void setNewServerUrl(String url, SetNewServerUrlCallbackHandler callbackHandler);

    /**
     * Проверяет установлен ли виджет пинпада в текущий момент.
     */
    boolean isVirtualPinPadDevice();

    /**
     * Проверяет соединение.
     */
    void checkConnection(final CheckConnectionCallbackHandler callbackHandler);

    /**
     * Обновляет словарь.
     *
     * @param dictionary Словарь.
     */
    void updateDictionary(DictionaryCore dictionary);

    /**
     * Проверяет наличие платежных инструментов.
     *
     * @return true, при наличии платежных инструментов.
     */
    boolean hasPaymentInstruments();

    /**
     * Возвращает список используемых методов активации.
     *
     * @return Список используемых методов активации.
     */
    List<ActivationType> getAllowedActivationTypes();

    /**
     * Answers synchronously. By contrast, exchangeKeys and generateNonce return void and report
     * only through their handlers, so calling this does not start or wait for either of them.
     */
    boolean isTerminalKeysInitialized();

    /**
     * Обновляет модуль принтера.
     *
     * @param type Тип принтера.
     */
    void updatePrinterModule(PrinterType type);

    /**
     * Asynchronous: the outcome arrives only through the handler. That handler is also a
     * RepeatCallbackHandler and gets the license text through onLicenseReceived. The parameter is
     * a raw GetLicenseCallbackHandler, so its result type is not checked at compile time, and an
     * implementation must not rely on a particular Result subtype reaching it.
     */
    void getLicense(final GetLicenseCallbackHandler callbackHandler);
    
    /**
     * Synchronous, with no callback. The signature does not state what is returned when no user
     * has been activated, so callers should not assume a non-null value.
     */
    UserData getLastActivatedUser();

    /**
     * Returned as a plain String. The interface fixes no format, length or behaviour for a device
     * without one.
     */
    String getImei();


    /**
     * Генерация нонса.
     */
    void generateNonce(final GenerateNonceCallbackHandler callbackHandler);



    /**
     * Обмен ключами.
     */
    void exchangeKeys(final ExchangeKeysCallbackHandler callbackHandler);


    /**
     * Возвращает время сервера.
     */
    Date getServerTime();


}
