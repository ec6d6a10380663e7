/*
 * Immutable settings for one run of printed text: the text, optional additional text, alignment,
 * style, font size, gray level, inversion, left margin, line height and a width-alignment flag.
 * Only the text is required, and it is given to the Builder constructor; every other setting is
 * optional and is copied from the Builder when build() runs. Settings that are never set keep Java
 * defaults: null for alignment, style and additional text, zero for the ints and false for the
 * flags.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import io.reactivex.annotations.NonNull;

/**
 * Printer clients can use this class to draw text
 */

public final class StringSpan {
	
	private final String additionalText;
	private final Align alignment;
	private final boolean alignWidth;
	private final int fontSize;
	private final int grayLevel;
	private final boolean isInvert;
	private final int leftMargin;
	private final int lineHeight;
	private final String text;
	private final TextStyle textStyle;

	private StringSpan(Builder builder) {
		this.text = builder.text;
		this.textStyle = builder.textStyle;
		this.fontSize = builder.fontSize;
		this.alignment = builder.alignment;
		this.grayLevel = builder.grayLevel;
		this.isInvert = builder.isInvert;
		this.lineHeight = builder.lineHeight;
		this.leftMargin = builder.leftMargin;
		this.additionalText = builder.additionalText;
		this.alignWidth = builder.alignWidth;
	}
	
	public String getAdditionalText() {
		return additionalText;
	}
	
	public Align getAlignment() {
		return alignment;
	}

	public int getFontSize() {
		return fontSize;
	}

	public int getGrayLevel() {
		return grayLevel;
	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public String getText() {
		return text;
	}

	public TextStyle getTextStyle() {
		return textStyle;
	}

	public boolean isAlignWidth() {
		return alignWidth;
	}

	public boolean isInvert() {
		return isInvert;
	}

	/**
	 * Setters return the same Builder so calls can chain, and each build() copies the current
	 * values, so setter calls made later do not change spans that were already built.
	 */
	public static class Builder {
		
		private String additionalText;
		private boolean alignWidth;
		private Align alignment;
		private int fontSize;
		private int grayLevel;
		private boolean isInvert;
		private int leftMargin;
		private int lineHeight;
		/**
		 * Final because the text is fixed by the constructor and has no setter.
		 */
		private final String text;
		private TextStyle textStyle;
		
		public Builder(String text) {
			this.text = text;
		}
		
		public Builder additionalText(String additionalText) {
			this.additionalText = additionalText;
			return this;
		}
		
		public Builder alignWidth(boolean alignWidth) {
			this.alignWidth = alignWidth;
			return this;
		}
		
		/**
		 * The annotation states intent only; nothing in this setter rejects a null argument.
		 */
		public Builder alignment(@NonNull Align align) {
			this.alignment = align;
			return this;
		}
		
		public StringSpan build() {
			return new StringSpan(this);
		}
		
		public Builder fontSize(int fontSize) {
			this.fontSize = fontSize;
			return this;
		}
		
		public Builder grayLevel(int grayLevel) {
			this.grayLevel = grayLevel;
			return this;
		}
		
		public Builder isInvert(boolean isInvert) {
			this.isInvert = isInvert;
			return this;
		}
		
		public Builder leftMargin(int leftMargin) {
			this.leftMargin = leftMargin;
			return this;
		}
		
		public Builder lineHeight(int lineHeight) {
			this.lineHeight = lineHeight;
			return this;
		}
		
		public Builder textStyle(@NonNull TextStyle textStyle) {
			this.textStyle = textStyle;
			return this;
		}
		
	}
}
