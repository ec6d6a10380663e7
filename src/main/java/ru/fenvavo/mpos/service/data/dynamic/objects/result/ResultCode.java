package ru.fenvavo.mpos.service.data.dynamic.objects.result;

import java.util.Objects;

/**
 * A result code as the server or device sent it.
 */
public final class ResultCode {

    private final String code;

    private ResultCode(String code) {
        this.code = code;
    }

    /**
     * The code for this text; no code (null) gives null.
     */
    public static ResultCode fromStringCode(String code) {
        return code == null ? null : new ResultCode(code);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ResultCode && code.equals(((ResultCode) object).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
