package ru.fenvavo.mpos.library.features.cashbox.external;

import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalIntroductionData;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalPayoutData;

/**
 * CashboxManager handles cash introduction and payout operations.
 */
public interface CashboxManager {

	/**
	 * Method brings in cash.
	 *
	 * @param encashmentCallbackHandler handler notified about the operation.
	 * @param externalBringInData       data of the cash introduction.
	 */
	void sendIntroduction(EncashmentCallbackHandler<Result> encashmentCallbackHandler,
						  ExternalIntroductionData externalBringInData);

	/**
	 * Method sends PayOut request.
	 *
	 * @param encashmentCallbackHandler handler notified about the operation.
	 * @param externalPayoutData        data of the payout.
	 */
	void sendPayOut(EncashmentCallbackHandler<Result> encashmentCallbackHandler,
					ExternalPayoutData externalPayoutData);

}
