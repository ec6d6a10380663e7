package ru.fenvavo.mpos.library.external;

/**
 * Root of the library's callback handlers; T is the type of the result the handler is given.
 */
public interface CallbackHandler<T> {
}
