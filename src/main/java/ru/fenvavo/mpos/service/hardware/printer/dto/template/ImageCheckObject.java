package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import T_T.abouir.T_T.CheckObjectType;

import android.graphics.Bitmap;

/**
 * Printer clients can use this class to draw image in template
 */

public final class ImageCheckObject extends BaseCheckObject {
	
	private final Bitmap	bitmap;

	/**
	 * Only the reference is stored. Changing the bitmap later changes what this object holds.
	 */
	public ImageCheckObject(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
		@Override
	public CheckObjectType getType() {
		return CheckObjectType.d;
	}

}
