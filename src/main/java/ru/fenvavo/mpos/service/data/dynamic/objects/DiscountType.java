package ru.fenvavo.mpos.service.data.dynamic.objects;

/** Currency: the discount is an amount in minor units; any other type is a share in per mille. */
public enum DiscountType {
    Currency,
    Percent
}
