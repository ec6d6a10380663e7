package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.CheckObjectType;

/**
 * Placeable object for print template
 */

public abstract class BaseCheckObject {
    
    /**
     * Every subclass must return a constant not used by the other check objects.
     */
    public abstract CheckObjectType getType();

}
