/*
 * An enum with no constants; fields of this type can only be null.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data.enums;

public enum SlipType {
}
