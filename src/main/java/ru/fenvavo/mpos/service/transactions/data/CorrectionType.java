package ru.fenvavo.mpos.service.transactions.data;

/** Ground of a correction receipt (54-FZ, tag 1173): the seller's own, or an order of the tax authority. */
public enum CorrectionType {
    SELF,
    BY_ORDER
}
