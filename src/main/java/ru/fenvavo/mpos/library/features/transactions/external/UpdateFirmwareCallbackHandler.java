/*
 * Combines the transaction-flow, card-reader lookup and reconnection callbacks under one Result
 * type, and adds a callback for the no-update case.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.result.Result;

public interface UpdateFirmwareCallbackHandler<T extends Result> extends TransactionFlowCallbackHandler<T>, GetCardReaderForTransactionCallbackHandler<T>, TryToReconnectToCardReaderCallbackHandler<T> {

  /**
   * В случае, если нет доступных обновлений
   */
  void noNeedUpdate();
}
