package ru.fenvavo.mpos.service.hardware.error;

import ru.fenvavo.mpos.service.data.dynamic.objects.result.ResultCode;

/**
 * The interface provides the functionality for handling error codes
 */
public interface ErrorHandler {

    /**
     * {@code ErrorHandler} Finds an error by error code
     *
     * @param errorCode error code
     * @return {@link ErrorHandler} returns the error by the error code
     */
    ErrorHandler getCommonEnumByCode(String errorCode);

    /**
     * {@code String} Returns the error code
     *
     * @return error code
     */
    String getCode();

    /**
     * {@code String} Returns the error description
     *
     * @return error description
     */
    String getDescription();

    /**
     * {@code ErrorGroup} Returns error group
     *
     * @return error group
     */
    ErrorGroup getErrorGroup();

    /**
     * {@code ResultCode} Returns the result code
     *
     * @return {@link ResultCode}
     */
    ResultCode getResultCode();

    /**
     * {@code String} Returns the description of the error
     *
     * @return text description of the error
     */
    String getFinalDescription();

    /**
     * {@code void} Adds a description to the error based on the error code
     *
     * @param errorCode key for adding a description to the error
     */
    void setErrorCodeString(String errorCode);

    /**
     * Host, reader, server and other descriptions are getter/setter pairs, so implementations hold
     * mutable state that any holder of the instance can overwrite.
     */
    String getHostDescription();

    void setHostDescription(String hostDescription);

    String getHostResultCode();

    void setHostResultCode(String hostResultCode);

    /**
     * This pairs with setOtherErrorDescription below, even though the names differ.
     */
    String getOtherErrorReaderDescription();

    void setOtherErrorDescription(String errorDescription);

    /**
     * Server description and code are set separately from getCode() and getResultCode(); nothing
     * here keeps them in step.
     */
    String getServerDescription();

    void setServerDescription(String serverDescription);

    String getServerCode();

    void setServerCode(String serverCode);
}
