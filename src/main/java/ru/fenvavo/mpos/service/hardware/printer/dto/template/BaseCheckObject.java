package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.ds0;

/**
 * Placeable object for print template
 */

public abstract class BaseCheckObject {
    
    /**
     * Every subclass must return a constant not used by the other check objects.
     */
    public abstract ds0 getType();

}
