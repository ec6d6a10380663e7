package ru.fenvavo.mpos.library.external;

/**
 * Marks a handler whose request may be repeated.
 */
public interface RepeatCallbackHandler {
}
