package ru.fenvavo.mpos.service.data;

/**
 * Data of a failed result; its description becomes the result's description.
 */
public class BaseErrorData {

    private final String description;

    public BaseErrorData(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
