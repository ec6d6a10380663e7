package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link ApplicationIdForManualSelection}.
 */
public class ApplicationIdForManualSelectionException extends RuntimeException {
}
