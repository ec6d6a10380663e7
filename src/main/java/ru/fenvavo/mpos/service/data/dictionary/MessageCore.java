package ru.fenvavo.mpos.service.data.dictionary;

/**
 * Key of a message in a language dictionary.
 */
public class MessageCore {
}
