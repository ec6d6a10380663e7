// placeholder until h1 lands
package ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums;

public enum TaxRate {
}
