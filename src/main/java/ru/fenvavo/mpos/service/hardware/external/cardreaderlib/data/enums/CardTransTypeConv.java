// placeholder until h1 lands
package ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums;

public enum CardTransTypeConv {
}
