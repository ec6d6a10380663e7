package ru.fenvavo.mpos.library.features.extapi.external;

/**
 * Outcome of opening an external app.
 */
public enum OpenExternalAppResult {
    SUCCESS,
    APP_NOT_FOUND
}
