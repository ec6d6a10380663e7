package ru.fenvavo.mpos.library.features.transactions.external.dto;

import T_T.abouir.T_T.i80;
import T_T.abouir.T_T.no1;
import T_T.abouir.T_T.t70;

/**
 * Идентификатор приложения (AID) для ручного выбора: полный id приложения и его название
 */
public class ApplicationIdForManualSelection {

  /**
   * Полный id приложения (например 'A0000000031010')
   */
  private final String fullApplicationId;
  /**
   * Наименование для этого id приложения
   */
  private final String title;
  /**
   * Признак отключения приложения для кода страны
   */
  private final boolean disabledForCountryCode;

  public ApplicationIdForManualSelection(String title, String fullApplicationId, boolean disabledForCountryCode) {
    this.title = title;
    this.fullApplicationId = fullApplicationId;
    this.disabledForCountryCode = disabledForCountryCode;
  }

  public String getFullApplicationId() {
    return fullApplicationId;
  }

  public String getTitle() {
    return title;
  }

  public boolean isDisabledForCountryCode() {
    return disabledForCountryCode;
  }

  @Override
  public String toString() {
    // Подписи полей декодируются во время выполнения
    StringBuilder result = new StringBuilder()
        .append(t70.a(9, 18, i80.a(3, 3, 3, 63), ""))
        .append(title)
        .append('\'')
        .append(t70.a(13, 13, 136, ""))
        .append(fullApplicationId)
        .append('\'')
        .append(no1.a("", 3))
        .append(disabledForCountryCode)
        .append('}');
    return result.toString();
  }
}
