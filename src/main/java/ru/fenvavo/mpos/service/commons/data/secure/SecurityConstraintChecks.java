package ru.fenvavo.mpos.service.commons.data.secure;

/**
 * The device checks SecurityConstraintsChecksController can run: a su binary on the device, a debugger
 * or a debuggable app, an emulator.
 */
public enum SecurityConstraintChecks {
    ROOT,
    DEBUGGER,
    EMULATOR
}
