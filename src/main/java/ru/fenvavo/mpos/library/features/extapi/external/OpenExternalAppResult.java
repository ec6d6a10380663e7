package ru.fenvavo.mpos.library.features.extapi.external;

/**
 * Outcome of opening an external app. No constant is named in the code yet.
 */
public enum OpenExternalAppResult {
}
