package ru.fenvavo.mpos.service.hardware.printer.dto.template;

/** Style of template text, as the terminal's printer sets it: bold, italic or both. */
public enum TextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
