package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Данные о балансе бонусных баллов
 */
public class GoBonusBalanceData {

  /**
   * Баланс бонусных баллов
   */
  private final Long balance;

  /**
   * Конструктор-инициализатор
   *
   * @param balance Баланс бонусных баллов
   */
  public GoBonusBalanceData(Long balance) {
    this.balance = balance;
  }

  /**
   * Возвращает баланс бонусных баллов
   */
  public Long getBalance() {
    return balance;
  }
}
