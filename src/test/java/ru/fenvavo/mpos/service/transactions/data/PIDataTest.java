package ru.fenvavo.mpos.service.transactions.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.TransactionMoneyInteractionType;
import ru.fenvavo.mpos.service.network.request.collectors.data.TransactionMoneyType;

public class PIDataTest {

    @Test
    public void eachMoneyTypeMapsToThePaymentInstrumentTypeOfTheSameName() {
        for (TransactionMoneyType type : TransactionMoneyType.values()) {
            assertEquals(PIDataType.valueOf(type.name()), new PIData(type).getPiDataType());
        }
        for (TransactionMoneyInteractionType type : TransactionMoneyInteractionType.values()) {
            assertEquals(PIDataType.valueOf(type.name()), new PIData(type).getPiDataType());
        }
    }
}
