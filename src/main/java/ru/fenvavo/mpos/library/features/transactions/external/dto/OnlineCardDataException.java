package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link OnlineCardData}.
 */
public class OnlineCardDataException extends RuntimeException {
}
