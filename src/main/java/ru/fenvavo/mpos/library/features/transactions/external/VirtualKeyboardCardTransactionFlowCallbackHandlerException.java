package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Этот класс является сгенерированным исключением класса {@link VirtualKeyboardCardTransactionFlowCallbackHandler}.
 */
public class VirtualKeyboardCardTransactionFlowCallbackHandlerException extends RuntimeException {
}
