package ru.fenvavo.mpos.library.features.cashbox.external;

import ru.fenvavo.mpos.library.features.common.external.PrinterShiftCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetPrinterForRegistationCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

/**
 * EncashmentCallbackHandler is a callback handler for encashment operations.
 */

public interface EncashmentCallbackHandler<T extends Result> extends GetPrinterForRegistationCallbackHandler<T>,
		PrinterShiftCallbackHandler {

	/**
	 * Method is called in case of some error occurs.
	 *
	 * @param additionalInfo additional information about error.
	 */
	void onError(String additionalInfo);
}
