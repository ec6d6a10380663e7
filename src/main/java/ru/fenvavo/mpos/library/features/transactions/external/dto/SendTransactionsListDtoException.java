package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link SendTransactionsListDto}.
 */
public class SendTransactionsListDtoException extends RuntimeException {
}
