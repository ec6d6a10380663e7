/*
 * Holds a bitmap for a pin pad display together with an x and y offset. The nested Builder
 * requires the image and lets both offsets default to zero. getType returns the constant b of
 * PinpadDisplayTemplateType, while StringPinpadDisplayTemplate returns a.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.template;

import T_T.abouir.T_T.PinpadDisplayTemplateType;
import T_T.abouir.T_T.PinpadDisplayTemplate;

public class ImagePinpadDisplayTemplate extends PinpadDisplayTemplate {

    /**
     * This is the same array that was passed to the Builder, not a copy, so later writes to that
     * array show through getBmpImage.
     */
    private final byte[] bmpImage;
    private final int offsetX;
    private final int offsetY;

    private ImagePinpadDisplayTemplate(Builder builder) {
        bmpImage = builder.bmpImage;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
    }

    public byte[] getBmpImage() {
        return bmpImage;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public final PinpadDisplayTemplateType getType() {
        return PinpadDisplayTemplateType.b;
    }

    public static class Builder {

        private final byte[] bmpImage;

        private int offsetX = 0;
        private int offsetY = 0;

        public Builder(byte[] bmpImage) {
            this.bmpImage = bmpImage;
        }

        public ImagePinpadDisplayTemplate build() {
            return new ImagePinpadDisplayTemplate(this);
        }

        public Builder offsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
    }
}
