package ru.fenvavo.mpos.service.hardware.printer.dto.template;

/** Alignment of a template element on the line. */
public enum Align {
    LEFT,
    CENTER,
    RIGHT
}
