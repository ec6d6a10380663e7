package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link GoBonusBalanceData}.
 */
public class GoBonusBalanceDataException extends RuntimeException {
}
