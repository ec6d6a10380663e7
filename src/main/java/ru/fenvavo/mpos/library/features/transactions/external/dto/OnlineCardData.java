package ru.fenvavo.mpos.library.features.transactions.external.dto;

import T_T.abouir.T_T.MifareData;
import T_T.abouir.T_T.CardData;

import ru.fenvavo.mpos.library.features.common.external.data.Currency;
import ru.fenvavo.mpos.service.transactions.data.CardTransType;

/**
 * Класс DTO с данными карты для online - транзакции
 */
public class OnlineCardData extends CardData {

  /**
   * Валюта транзакции
   */
  private final Currency transactionCurrency;

  /**
   * Сумма транзакции
   */
  private final long transactionAmount;

  /**
   * Тип платежной системы карты
   * (например, VISA)
   */
  private final String cardPaymentSystemType;

  /**
   * Дата истечения срока действия карты
   * (если таковая имеется)
   */
  private final String cardExpiryDate;

  /**
   * Маскированный номер карты
   */
  private final String maskedCardNumber;

  /**
   * Имя держателя карты
   * (если таковая имеется)
   */
  private final String cardHolderName;

  /**
   * Данные, считанные с карты
   */
  private final MifareData mifareData;

  /**
   * Признак необходимости завершить операцию
   */
  private final boolean needFinishOperation;

  /**
   * Тип транзакции по карте
   */
  private final CardTransType cardTransType;

  /**
   * Номер карты в открытом виде
   */
  private final String clearPan;

  /**
   * Доступная сумма для оффлайн - операций
   */
  private final Long availableOfflineSpendingAmount;

  /**
   * Признак применимости Go Bonus
   */
  private final Boolean isGoBonusApplicable;

  /**
   * Конструктор-инициализатор
   */
  public OnlineCardData(Builder builder) {
    this.transactionCurrency = builder.transactionCurrency;
    this.transactionAmount = builder.transactionAmount;
    this.cardPaymentSystemType = builder.cardPaymentSystemType;
    this.cardExpiryDate = builder.cardExpiryDate;
    this.maskedCardNumber = builder.maskedCardNumber;
    this.cardHolderName = builder.cardHolderName;
    this.mifareData = builder.mifareData;
    this.needFinishOperation = builder.needFinishOperation;
    this.cardTransType = builder.cardTransType;
    this.clearPan = builder.clearPan;
    this.availableOfflineSpendingAmount = builder.availableOfflineSpendingAmount;
    this.isGoBonusApplicable = builder.isGoBonusApplicable;
  }

  /**
   * Возвращает доступную сумму для оффлайн - операций
   */
  public Long getAvailableOfflineSpendingAmount() {
    return availableOfflineSpendingAmount;
  }

  /**
   * Возвращает дату истечения срока действия карты
   */
  public String getCardExpiryDate() {
    return cardExpiryDate;
  }

  /**
   * Возвращает имя держателя карты
   */
  public String getCardHolderName() {
    return cardHolderName;
  }

  /**
   * Returns card payment system type (e.g. "VISA" or "Mastercard")
   */
  public String getCardPaymentSystemType() {
    return cardPaymentSystemType;
  }

  /**
   * Тип транзакции по карте
   */
  public CardTransType getCardTransType() {
    return cardTransType;
  }

  /**
   * Get a clear pan
   */
  public String getClearPan() {
    return clearPan;
  }

  /**
   * Возвращает маскированный номер карты
   */
  public String getMaskedCardNumber() {
    return maskedCardNumber;
  }

  /**
   * Данные, считанные с карты
   */
  public MifareData getMifareData() {
    return mifareData;
  }

  /**
   * Возвращает сумму транзакции
   */
  public long getTransactionAmount() {
    return transactionAmount;
  }

  /**
   * Возвращает валюту транзакции
   */
  public Currency getTransactionCurrency() {
    return transactionCurrency;
  }

  /**
   * Возвращает признак применимости Go Bonus
   */
  public Boolean isGoBonusApplicable() {
    return isGoBonusApplicable;
  }

  /**
   * Возвращает признак необходимости завершить операцию
   */
  public boolean isNeedFinishOperation() {
    return needFinishOperation;
  }

  /**
   * Билдер для класса OnlineCardData
   */
  public static class Builder {

    /**
     * Валюта транзакции
     */
    private Currency transactionCurrency;

    /**
     * Сумма транзакции
     */
    private long transactionAmount;

    /**
     * Тип платежной системы карты
     * (например, VISA)
     */
    private String cardPaymentSystemType;

    /**
     * Дата истечения срока действия карты
     */
    private String cardExpiryDate;

    /**
     * Маскированный номер карты
     */
    private String maskedCardNumber;

    /**
     * Имя держателя карты
     */
    private String cardHolderName;

    /**
     * Данные, считанные с карты
     */
    private MifareData mifareData;

    /**
     * Признак необходимости завершить операцию
     */
    private boolean needFinishOperation;

    /**
     * Указывает тип транзакции
     */
    private CardTransType cardTransType;

    /**
     * Нешифрованный номер карты
     */
    private String clearPan;

    /**
     * Доступная сумма для оффлайн - операций
     */
    private Long availableOfflineSpendingAmount;

    /**
     * Признак применимости Go Bonus
     */
    private Boolean isGoBonusApplicable;

    /**
     * Устанавливает доступную сумму для оффлайн - операций
     */
    public Builder availableOfflineSpendingAmount(Long availableOfflineSpendingAmount) {
      try {
        this.availableOfflineSpendingAmount = availableOfflineSpendingAmount;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Создаёт объект
     */
    public OnlineCardData build() {
      try {
        return new OnlineCardData(this);
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает дату истечения срока действия карты
     */
    public Builder cardExpiryDate(String cardExpiryDate) {
      try {
        this.cardExpiryDate = cardExpiryDate;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает имя держателя карты
     */
    public Builder cardHolderName(String cardHolderName) {
      try {
        this.cardHolderName = cardHolderName;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает тип платежной системы карты
     */
    public Builder cardPaymentSystemType(String cardPaymentSystemType) {
      try {
        this.cardPaymentSystemType = cardPaymentSystemType;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает тип транзакции по карте
     */
    public Builder cardTransType(CardTransType cardTransType) {
      try {
        this.cardTransType = cardTransType;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает нешифрованный номер карты
     */
    public Builder clearPan(String clearPan) {
      try {
        this.clearPan = clearPan;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает признак применимости Go Bonus
     */
    public Builder isGoBonusApplicable(Boolean isGoBonusApplicable) {
      try {
        this.isGoBonusApplicable = isGoBonusApplicable;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает маскированный номер карты
     */
    public Builder maskedCardNumber(String maskedCardNumber) {
      try {
        this.maskedCardNumber = maskedCardNumber;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает данные, считанные с карты
     */
    public Builder mifareData(MifareData mifareData) {
      try {
        this.mifareData = mifareData;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает признак необходимости завершить операцию
     */
    public Builder needFinishOperation(boolean needFinishOperation) {
      try {
        this.needFinishOperation = needFinishOperation;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает сумму транзакции
     */
    public Builder transactionAmount(long transactionAmount) {
      try {
        this.transactionAmount = transactionAmount;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }

    /**
     * Устанавливает валюту транзакции
     */
    public Builder transactionCurrency(Currency transactionCurrency) {
      try {
        this.transactionCurrency = transactionCurrency;
        return this;
      } catch (OnlineCardDataException e) {
        return null;
      }
    }
  }
}
