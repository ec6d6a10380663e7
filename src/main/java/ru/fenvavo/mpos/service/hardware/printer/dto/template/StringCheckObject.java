package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.CheckObjectType;

/**
 * Printer clients can use this class to draw text span in template
 */

public final class StringCheckObject extends BaseCheckObject {
	
	private final StringSpan stringSpan;

	/**
	 * The span is stored by reference. StringSpan has only final fields, so it cannot change
	 * afterwards.
	 */
	public StringCheckObject(StringSpan stringSpan) {
		this.stringSpan = stringSpan;
	}
	
	public StringSpan getStringSpan() {
		return stringSpan;
	}
	
	@Override
	public CheckObjectType getType() {
		return CheckObjectType.c;
	}
}
