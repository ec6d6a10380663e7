package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * DTO с результатом закрытия дня
 */
public class CloseDayResponseInfo {

  private final String externalTerminalId;

  private final Boolean resultsMatch;

  /**
   * Код хоста
   */
  private final String hostResultCode;

  /**
   * Cтрока результата от хоста
   */
  private final String hostResultString;

  /**
   * Дата сверки итогов
   */
  private final String reconciliationDate;

  /**
   * Номер закрываемой партии
   */
  private final String batchNumber;

  /**
   * Закрытый конструктор строитель {@link CloseDayResponseInfo}
   */
  private CloseDayResponseInfo(Builder builder) {
    this.externalTerminalId = builder.externalTerminalId;
    this.resultsMatch = builder.resultsMatch;
    this.hostResultCode = builder.hostResultCode;
    this.hostResultString = builder.hostResultString;
    this.reconciliationDate = builder.reconciliationDate;
    this.batchNumber = builder.batchNumber;
  }

  public String getBatchNumber() {
    return batchNumber;
  }

  public String getExternalTerminalId() {
    return externalTerminalId;
  }

  public String getHostResultCode() {
    return hostResultCode;
  }

  public String getHostResultString() {
    return hostResultString;
  }

  public String getReconciliationDate() {
    return reconciliationDate;
  }

  public Boolean getResultsMatch() {
    return resultsMatch;
  }

  public static class Builder {

    /**
     * Внешний идентификатор терминала
     */
    private final String externalTerminalId;

    /**
     * Результат соответствия итогов (true. если итоги мобильного устройства совпали в итогами хоста, в ином - false)
     */
    private final boolean resultsMatch;

    /**
     * Код хоста
     */
    private String hostResultCode;

    /**
     * Cтрока результата от хоста
     */
    private String hostResultString;

    /**
     * Дата сверки итогов
     */
    private String reconciliationDate;

    /**
     * Номер закрываемой партии
     */
    private String batchNumber;

    /**
     * Конструктор строитель
     */
    public Builder(String externalTerminalId, boolean resultsMatch) {
      this.externalTerminalId = externalTerminalId;
      this.resultsMatch = resultsMatch;
    }

    /**
     * Устанавливает номер batch'а
     */
    public Builder batchNumber(String batchNumber) {
      try {
        this.batchNumber = batchNumber;
        return this;
      } catch (CloseDayResponseInfoException e) {
        return null;
      }
    }

    /**
     * Создаёт экземпляр объекта
     */
    public CloseDayResponseInfo build() {
      try {
        return new CloseDayResponseInfo(this);
      } catch (CloseDayResponseInfoException e) {
        return null;
      }
    }

    /**
     * Устанавливает код хоста
     */
    public Builder hostResultCode(String hostResultCode) {
      try {
        this.hostResultCode = hostResultCode;
        return this;
      } catch (CloseDayResponseInfoException e) {
        return null;
      }
    }

    /**
     * Устанавливает строку результата от хоста
     */
    public Builder hostResultString(String hostResultString) {
      try {
        this.hostResultString = hostResultString;
        return this;
      } catch (CloseDayResponseInfoException e) {
        return null;
      }
    }

    /**
     * Устанавливает дату сверки итогов
     */
    public Builder reconciliationDate(String reconciliationDate) {
      try {
        this.reconciliationDate = reconciliationDate;
        return this;
      } catch (CloseDayResponseInfoException e) {
        return null;
      }
    }
  }
}
