/*
 * An enum with one constant, ALIGN_CENTER, at ordinal 0.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.template;

public enum PinpadDisplayMessageAlign {
    ALIGN_CENTER
}
