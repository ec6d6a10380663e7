/*
 * Immutable template element that holds a QR code's value, its size and its alignment, which the
 * printer reads back through getters.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.CheckObjectType;

/**
 * Printer clients can use this class to draw QR-code in template
 */

public final class QRCodeCheckObject extends BaseCheckObject {
	
	private final Align alignment;

	private final int size;
	
	private final String value;

	/**
	 * Size comes before value, and neither is checked, so null or non-positive values pass through
	 * unchanged.
	 */
	public QRCodeCheckObject(Align alignment, int size, String value) {
		this.size = size;
		this.value = value;
		this.alignment = alignment;
	}
	
	public Align getAlignment() {
		return alignment;
	}

	public int getSize() {
		return size;
	}

	@Override
	public CheckObjectType getType() {
		return CheckObjectType.b;
	}
	
	public String getValue() {
		return value;
	}
}
