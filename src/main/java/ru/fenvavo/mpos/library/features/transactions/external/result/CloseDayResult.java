/*
 * Holds the result of a day-closing operation. It passes the result type, code, error description,
 * transaction list and totals to TransactionsResult, and keeps a list of CloseDayResponseInfo
 * entries alongside them.
 */
package ru.fenvavo.mpos.library.features.transactions.external.result;

import common.support.common.TransactionsResult;

import java.util.List;

import ru.fenvavo.mpos.library.features.transactions.external.dto.CloseDayResponseInfo;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

public class CloseDayResult
    extends TransactionsResult {

  /**
   * Stored exactly as passed, with no copy and no null check. The getter therefore returns the
   * caller's own list, and later changes to that list show through.
   */
  private final List<CloseDayResponseInfo> closeDayResponseInfos;

  public CloseDayResult(ResultType resultType,
                        String resultCode,
                        String errorDescription,
                        List<Transaction> transactions,
                        List<CloseDayResponseInfo> closeDayResponseInfos,
                        TotalResultData totalResultData) {
    // Every argument except the response-info list goes to the superclass, so how those values are
    // stored and exposed is decided there.
    super(resultType, resultCode, errorDescription, transactions, totalResultData);
    this.closeDayResponseInfos = closeDayResponseInfos;
  }

  /**
   * Returns the stored reference, which is null if the constructor was given null.
   */
  public List<CloseDayResponseInfo> getCloseDayResponseInfoList() {
    return closeDayResponseInfos;
  }

}
