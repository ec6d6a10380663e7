package ru.fenvavo.mpos.service.handling.result;

import T_T.abouir.T_T.ServerResult;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Класс, инкапсулирующий результат отправки заказа
 */
public class SendOrderResult extends ServerResult{

    /**
     * @param resultType тип результата
     * @param resultCode код результата
     * @param resultDescription описание результата
     */
    public SendOrderResult(ResultType resultType, String resultCode, String resultDescription) {
        // Adds no state of its own; all three values go straight to the superclass constructor.
        super(resultType, resultCode, resultDescription);
    }

}
