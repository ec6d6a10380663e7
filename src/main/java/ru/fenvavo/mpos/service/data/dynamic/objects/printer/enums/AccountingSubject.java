package ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums;

public enum AccountingSubject {
}
