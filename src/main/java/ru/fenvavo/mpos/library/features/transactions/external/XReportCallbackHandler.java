package ru.fenvavo.mpos.library.features.transactions.external;

import java.util.List;

import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.library.features.common.external.AuthorizationRequiringCallbackHandler;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/**
 * Колбек для заказа X отчёта.
 */
public interface XReportCallbackHandler<T extends Result> extends AuthorizationRequiringCallbackHandler<T>, RepeatCallbackHandler {

  /**
   * Вызывается по окончании формирования списка платежей.
   *
   * @param transactionsList Список транзакций.
   * @param detailedTotal Свод отчёта.
   */
  void onTransactionsListReceived(List<Transaction> transactionsList, TotalResultData detailedTotal);
}
