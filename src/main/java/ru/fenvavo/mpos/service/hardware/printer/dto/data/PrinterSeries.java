// placeholder until h1 lands
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

public enum PrinterSeries {
}
