package ru.fenvavo.mpos.service.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.data.dynamic.objects.result.ResultCode;

public class ResultTest {

    @Test
    public void descriptionComesFromErrorDataAndCodeFromData() {
        PrinterErrorData errorData = new PrinterErrorData("paper out");
        PrinterResult<PrinterErrorData, PrinterBaseData> result = new PrinterResult<>(ResultType.WITH_ERROR,
                errorData, new PrinterBaseData(null, null, "05"), null);

        assertEquals(ResultType.WITH_ERROR, result.getResultType());
        assertEquals("paper out", result.getDescription());
        assertEquals(ResultCode.fromStringCode("05"), result.getResultCode());
        assertEquals(errorData, result.getErrorData());

        PrinterResult<PrinterErrorData, PrinterBaseData> withoutData =
                new PrinterResult<>(ResultType.WITH_EXCEPTION, null, null, null);
        assertNull(withoutData.getDescription());
        assertNull(withoutData.getResultCode());
    }
}
