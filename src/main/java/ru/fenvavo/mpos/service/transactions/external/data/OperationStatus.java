package ru.fenvavo.mpos.service.transactions.external.data;

import java.util.Objects;

/**
 * Status of a recorded operation, known by an integer and a string code; an unknown code gives null.
 */
public enum OperationStatus {
    SUCCESS(0, "SUCCESS"),
    DECLINED(1, "DECLINED"),
    REVERSED(2, "REVERSED"),
    PENDING(3, "PENDING");

    private final Integer integerCode;

    private final String stringCode;

    OperationStatus(Integer integerCode, String stringCode) {
        this.integerCode = integerCode;
        this.stringCode = stringCode;
    }

    public static OperationStatus statusFromIntegerCode(Integer integerCode) {
        for (OperationStatus status : values()) {
            if (Objects.equals(status.integerCode, integerCode)) {
                return status;
            }
        }
        return null;
    }

    public static OperationStatus statusFromStringCode(String stringCode) {
        for (OperationStatus status : values()) {
            if (Objects.equals(status.stringCode, stringCode)) {
                return status;
            }
        }
        return null;
    }
}
