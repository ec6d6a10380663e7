package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.VirtualKeyboardStyleTypeConv;
import ru.fenvavo.mpos.service.transactions.data.MessageButtonData;

public interface VirtualKeyboardCardTransactionFlowCallbackHandler {

  /**
   * Метод вызывается, если пришел запрос на получения данных от виртуальной клавиатуры
   */
  void onCreatePinPadButtons();

  /**
   * Метод вызывается, если пришел запрос на отображение нумерованной виртуальной клавиатуры для ввода пин-кода
   *
   * @param messageButtonData - данные кнопки
   */
  void onShowPinPadKeyBoard(MessageButtonData messageButtonData);

  /**
   * Метод вызывается, если пришел запрос на изменение состояния видимых звездочек на форме ввода ПИН-кода при
   * работе с виртуальной клавиатурой
   *
   * @param pinLength - длина ПИН-кода
   */
  void onUpdateElementPin(int pinLength);

  /**
   * Метод вызывается, если пришел запрос на закрытие представления ПИН-кода
   */
  void onCloseKeyboard();

  /**
   * Метод вызывается, если пришел запрос на обновления интерфейса работы с виртуальной клавиатурой
   */
  void onActivityUpdateUiThread();

  /**
   * Вызывается если пришел запрос на получение дополнительных настроек для типа виртуальной клавиатуры
   *
   * @param styleTypeConv - тип клавиатуры
   */
  void onRequiredAdditionalVirtualKeyboardSettings(VirtualKeyboardStyleTypeConv styleTypeConv);
}
