/*
 * Adds an error reason, an online-registration flag and a language list to a connection-check
 * result. The constructor passes type, description and status code to Result's three-argument
 * form, so error data and data stay null and the result code is parsed from the status code
 * string.
 */
package ru.fenvavo.mpos.service.result;

import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.configuration.CheckConnectionErrorReason;
import ru.fenvavo.mpos.service.configuration.LanguageModel;

public class CheckConnectionExternalResult extends Result {

    private final CheckConnectionErrorReason reason;
    private Boolean onlineRegistration;
    private List<LanguageModel> languages;

    public CheckConnectionExternalResult(ResultType resultType, String description, CheckConnectionErrorReason reason,
                                         Boolean onlineRegistration, List<LanguageModel> languages, String statusCode) {
        super(resultType, description, statusCode);
        this.reason = reason;
        this.onlineRegistration = onlineRegistration;
        this.languages = languages;
    }

    public List<LanguageModel> getLanguages() {
        return languages;
    }

    public CheckConnectionErrorReason getReason() {
        return reason;
    }

    /**
     * Returns the boxed flag as given, possibly null; a caller that unboxes a null to boolean gets
     * a NullPointerException.
     */
    public Boolean isOnlineRegistration() {
        return onlineRegistration;
    }
}
