package ru.fenvavo.mpos.service.data;

/**
 * Data of a successful result; carries the result code the server or device returned.
 */
public class BaseData {

    private final String resultCode;

    public BaseData(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
