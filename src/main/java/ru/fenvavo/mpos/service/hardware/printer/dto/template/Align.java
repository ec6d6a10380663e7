package ru.fenvavo.mpos.service.hardware.printer.dto.template;

public enum Align {
}
