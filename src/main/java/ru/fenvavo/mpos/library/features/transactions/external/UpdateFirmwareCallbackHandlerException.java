package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Этот класс является сгенерированным исключением класса {@link UpdateFirmwareCallbackHandler}.
 */
public class UpdateFirmwareCallbackHandlerException extends RuntimeException {
}
