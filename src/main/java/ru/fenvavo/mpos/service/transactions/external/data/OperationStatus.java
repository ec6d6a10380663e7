package ru.fenvavo.mpos.service.transactions.external.data;

import java.util.Objects;

/**
 * Status of a recorded operation, known by an integer code and by its name; an unknown code gives null.
 */
public enum OperationStatus {
    SUCCESS(0),
    DECLINED(1),
    REVERSED(2),
    PENDING(3);

    private final Integer integerCode;

    OperationStatus(Integer integerCode) {
        this.integerCode = integerCode;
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
            if (status.name().equals(stringCode)) {
                return status;
            }
        }
        return null;
    }
}
