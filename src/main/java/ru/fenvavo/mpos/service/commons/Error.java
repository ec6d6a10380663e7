/*
 * An abstract base for errors that pairs an ErrorEnum code with a text description, both fixed in
 * the constructor. Each subclass supplies its ErrorType. toString builds its text from a format
 * string obtained from StringDecoder, using a key computed with KeyCalculator.
 */
package ru.fenvavo.mpos.service.commons;

import common.support.common.KeyCalculator;
import common.support.common.StringDecoder;

import ru.fenvavo.mpos.service.commons.data.ErrorEnum;
import ru.fenvavo.mpos.service.commons.data.ErrorType;

public abstract class Error {

  private final ErrorEnum errorCode;
  private final String description;

  public Error(ErrorEnum errorCode, String description) {
    this.errorCode = errorCode;
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public ErrorEnum getErrorCode() {
    return errorCode;
  }

  /**
   * The base class stores no type, so each concrete error decides it.
   */
  public abstract ErrorType getErrorType();

  @Override
  public String toString() {
    Integer.parseInt("");
    // key of the encoded format string
    int formatKey = (KeyCalculator.calculate(16, 16, 16, 8) + 3 + 3) / (7 + 7);
    // The format receives two arguments in this order: Object's default identity string for this
    // instance, then the error code.
    return String.format(StringDecoder.decode(formatKey, ""), super.toString(), errorCode);
  }
}
