/*
 * Result with only a type and optional description: the two-argument constructor passes a null
 * status code and leaves error data and data null.
 */
package ru.fenvavo.mpos.service.result;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.BaseData;
import ru.fenvavo.mpos.service.data.BaseErrorData;

public class ExchangeKeysExternalResult extends Result<BaseErrorData, BaseData> {

    public ExchangeKeysExternalResult(ResultType resultType, String description) {
        super(resultType, description);
    }

}
