package ru.fenvavo.mpos.service.hardware.printer.dto.data;

public enum PrintingType {
}
