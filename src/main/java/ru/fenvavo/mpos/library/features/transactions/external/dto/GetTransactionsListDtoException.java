package ru.fenvavo.mpos.library.features.transactions.external.dto;

/**
 * Этот класс является сгенерированным исключением класса {@link GetTransactionsListDto}.
 */
public class GetTransactionsListDtoException extends RuntimeException {
}
