package ru.fenvavo.mpos.service.transactions.data;

public enum CorrectionType {
}
