package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link CloseDayResponseInfo}.
 */
public class CloseDayResponseInfoException extends RuntimeException {
}
