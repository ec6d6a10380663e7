package ru.fenvavo.mpos.library.features.transactions.external.dto;

import ru.fenvavo.mpos.service.data.dynamic.objects.CardTransactionFilterData;
import ru.fenvavo.mpos.service.data.dynamic.objects.GetOperationType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GetOperationsFilterType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TransactionFilterData;

/**
 * Инкапсулирует в себе данные для получения операций.
 */
public class GetTransactionsListDto {

  /**
   * Период операций
   */
  private final TransactionFilterData filterData;

  /**
   * Фильтр по поиску данных в операциях.
   */
  private final CardTransactionFilterData cardTransactionFilterData;

  /**
   * Количество запрашиваемых операций
   */
  private final int limit;

  /**
   * Сдвиг с начала списка операций
   */
  private final int offset;

  /**
   * Тип запроса операций
   */
  private final GetOperationType getOperationType;

  /**
   * Тип запроса операций
   */
  private final GetOperationsFilterType getOperationsFilterType;

  /**
   * Конструктор {@link GetTransactionsListDto}
   */
  public GetTransactionsListDto(Builder builder) {
    this.limit = builder.limit;
    this.offset = builder.offset;
    this.getOperationType = builder.getOperationType;
    this.filterData = builder.filterData;
    this.cardTransactionFilterData = builder.cardTransactionFilterData;
    this.getOperationsFilterType = builder.getOperationsFilterType;
  }

  /**
   * Возвращает фильтр по поиску данных в операциях
   */
  public CardTransactionFilterData getCardTransactionFilterData() {
    return cardTransactionFilterData;
  }

  /**
   * Возвращает период операций
   */
  public TransactionFilterData getFilterData() {
    return filterData;
  }

  /**
   * Возвращает тип запроса операций
   */
  public GetOperationType getGetOperationType() {
    return getOperationType;
  }

  /**
   * Возвращает тип запроса операций
   */
  public GetOperationsFilterType getGetOperationsFilterType() {
    return getOperationsFilterType;
  }

  /**
   * Возвращает количество запрашиваемых операций
   */
  public int getLimit() {
    return limit;
  }

  /**
   * Возвращает сдвиг с начала списка операций
   */
  public int getOffset() {
    return offset;
  }

  public static class Builder {

    /**
     * Количество запрашиваемых операций
     */
    private final int limit;

    /**
     * Сдвиг с начала списка операций
     */
    private final int offset;

    /**
     * Тип запроса операций
     */
    private final GetOperationType getOperationType;

    /**
     * Период операций
     */
    private TransactionFilterData filterData;

    /**
     * Фильтр по поиску данных в операциях
     */
    private CardTransactionFilterData cardTransactionFilterData;

    /**
     * Тип запроса операций
     */
    private GetOperationsFilterType getOperationsFilterType;

    /**
     * Конструктор строитель
     */
    public Builder(int limit, int offset, @Deprecated GetOperationType getOperationType) {
      this.limit = limit;
      this.offset = offset;
      this.getOperationType = getOperationType;
      this.getOperationsFilterType = GetOperationsFilterType.ALL;
    }

    /**
     * Создаёт экземпляр объекта
     */
    public GetTransactionsListDto build() {
      try {
        return new GetTransactionsListDto(this);
      } catch (GetTransactionsListDtoException e) {
        return null;
      }
    }

    /**
     * Устанавливает фильтр по поиску данных в операциях
     */
    public Builder cardTransactionFilterData(CardTransactionFilterData cardTransactionFilterData) {
      try {
        this.cardTransactionFilterData = cardTransactionFilterData;
        return this;
      } catch (GetTransactionsListDtoException e) {
        return null;
      }
    }

    /**
     * Устанавливает период операций
     */
    public Builder filterData(TransactionFilterData filterData) {
      try {
        this.filterData = filterData;
        return this;
      } catch (GetTransactionsListDtoException e) {
        return null;
      }
    }

    /**
     * Устанавливает тип запроса операций
     */
    public Builder getOperationsFilterType(GetOperationsFilterType getOperationsFilterType) {
      try {
        this.getOperationsFilterType = getOperationsFilterType;
        return this;
      } catch (GetTransactionsListDtoException e) {
        return null;
      }
    }
  }
}
