/*
 * Two constants, PIN then SIGNATURE, with ordinals 0 and 1 in that order.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects;

public enum PIDataTypeAccess {
    PIN,
    SIGNATURE
}
