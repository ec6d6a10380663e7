package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Этот класс является сгенерированным исключением класса {@link XReportCallbackHandler}.
 */
public class XReportCallbackHandlerException extends RuntimeException {
}
