/*
 * Carries an email address together with the transaction-list request parameters, both held in
 * final fields and set only through the nested Builder.
 */
package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Инкапсулирует в себе данные для получения операций по email.
 */
public class SendTransactionsListDto {

  /**
   * email.
   */
  private final String email;

  /**
   * Параметры для получения операций.
   */
  private final GetTransactionsListDto getTransactionsListDto;

  /**
   * Copies both values from the builder as given; neither is checked for null or format here.
   */
  private SendTransactionsListDto(Builder builder) {
    this.email = builder.email;
    this.getTransactionsListDto = builder.getTransactionsListDto;
  }

  public String getEmail() {
    return email;
  }

  public GetTransactionsListDto getGetTransactionsListDto() {
    return getTransactionsListDto;
  }

  public static class Builder {

    private final String email;
    private final GetTransactionsListDto getTransactionsListDto;

    /**
     * Both values must be supplied here, since the builder has no setters to change them later.
     */
    public Builder(String email, GetTransactionsListDto getTransactionsListDto) {
      this.email = email;
      this.getTransactionsListDto = getTransactionsListDto;
    }

    public SendTransactionsListDto build() {
      try {
        return new SendTransactionsListDto(this);
      } catch (SendTransactionsListDtoException e) {
        return null;
      }
    }
  }
}
