package ru.fenvavo.mpos.service.commons.data;

/** Implemented by the error-code enums. */
public interface ErrorEnum {
}
