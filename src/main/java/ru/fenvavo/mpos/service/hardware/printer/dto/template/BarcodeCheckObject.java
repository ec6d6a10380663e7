/*
 * Immutable template element that carries a barcode string with its alignment, height, width and a
 * flag for printing the text, all read back by the printer through getters.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.CheckObjectType;

/**
 * Printer clients can use this class to draw barcode in template
 */

public final class BarcodeCheckObject extends BaseCheckObject {
	
	private final Align alignment;

	private final String barcode;

	private final int height;

	private final int width;

	private final boolean showText;

	/**
	 * Arguments come in the order alignment, height, width, showText, barcode, unlike the field
	 * order, so swapping the two ints still compiles.
	 */
	public BarcodeCheckObject(Align alignment, int height, int width, boolean showText, String barcode) {
		this.width = width;
		this.barcode = barcode;
		this.alignment = alignment;
		this.showText = showText;
		this.height = height;
	}
	
	public Align getAlignment() {
		return alignment;
	}

	public String getBarcode() {
		return barcode;
	}

	public int getHeight() {
		return height;
	}
	
	@Override
	public CheckObjectType getType() {
		return CheckObjectType.a;
	}

	public int getWidth() {
		return width;
	}

	public boolean isShowText() {
		return showText;
	}
}
