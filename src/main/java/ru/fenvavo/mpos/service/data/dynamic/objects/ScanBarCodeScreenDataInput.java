package ru.fenvavo.mpos.service.data.dynamic.objects;

import ru.fenvavo.mpos.service.data.dynamic.objects.template.PinpadDisplayTemplateDto;

/**
 * Класс для настройки внешнего вида экрана сканирования штрихкода
 */
public class ScanBarCodeScreenDataInput {

    /**
     * All display values, including sizes and the next-button flag, are strings passed through
     * unchanged. Nothing here parses or checks them, and any left unset stays null.
     */
    private final String titleBarText;
    private final String descriptionText;
    private final String descriptionColor;
    private final String descriptionSize;
    private final String titleBarColor;
    private final String titleTextColor;
    private final String titleTextSize;
    private final String scannerWidth;
    private final String scannerHeight;

    /**
     * Sum text, colour and size are kept as separate strings; the amount text is not formatted
     * here.
     */
    private final String summText;
    private final String summColor;
    private final String summSize;

    private final String nextButtonText;
    private final String nextButtonTextColor;
    private final String nextButtonTextSize;

    /**
     * Stored as a string even though its setter describes a flag; no conversion to boolean happens
     * in this class.
     */
    private final String showNextButton;
    /**
     * The only primitive boolean here, so it defaults to false rather than null when setShowCustom
     * is never called.
     */
    private final boolean showCustom;
    private final PinpadDisplayTemplateDto pinpadDisplayTemplateDto;

    /**
     * Builder field names differ from these. descText, descColor, descSize, titleColor, scanWidth
     * and scanHeight map to descriptionText, descriptionColor, descriptionSize, titleBarColor,
     * scannerWidth and scannerHeight. Renaming either side needs the matching line here.
     */
    private ScanBarCodeScreenDataInput(Builder builder) {
        titleBarText = builder.titleBarText;
        descriptionText = builder.descText;
        descriptionColor = builder.descColor;
        descriptionSize = builder.descSize;
        titleBarColor = builder.titleColor;
        titleTextColor = builder.titleTextColor;
        titleTextSize = builder.titleTextSize;
        scannerWidth = builder.scanWidth;
        scannerHeight = builder.scanHeight;

        summText = builder.summText;
        summColor = builder.summColor;
        summSize = builder.summSize;

        nextButtonText = builder.nextButtonText;
        nextButtonTextColor = builder.nextButtonTextColor;
        nextButtonTextSize = builder.nextButtonTextSize;

        showNextButton = builder.showNextButton;
        showCustom = builder.showCustom;
        pinpadDisplayTemplateDto = builder.pinpadDisplayTemplateDto;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDescriptionSize() {
        return descriptionSize;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public String getNextButtonTextColor() {
        return nextButtonTextColor;
    }

    public String getNextButtonTextSize() {
        return nextButtonTextSize;
    }

    public PinpadDisplayTemplateDto getPinpadDisplayTemplateDto() {
        return pinpadDisplayTemplateDto;
    }

    public String getScannerHeight() {
        return scannerHeight;
    }

    public String getScannerWidth() {
        return scannerWidth;
    }

    public boolean getShowCustom() {
        return showCustom;
    }

    public String getShowNextButton() {
        return showNextButton;
    }

    public String getSummColor() {
        return summColor;
    }

    public String getSummSize() {
        return summSize;
    }

    public String getSummText() {
        return summText;
    }

    public String getTitleBarColor() {
        return titleBarColor;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleTextSize() {
        return titleTextSize;
    }

    public static class Builder {

        private String titleBarText;
        private String descText;
        private String descColor;
        private String descSize;
        private String titleColor;
        private String titleTextColor;
        private String titleTextSize;
        private String scanWidth;
        private String scanHeight;
        private String summText;
        private String summColor;
        private String summSize;
        private String nextButtonText;
        private String nextButtonTextColor;
        private String nextButtonTextSize;
        private String showNextButton;
        private boolean showCustom;
        private PinpadDisplayTemplateDto pinpadDisplayTemplateDto;


        /**
         * Each call makes a new object whose fields cannot change. The builder can be reused, but
         * the pinpad template is shared by reference between the results.
         */
        public ScanBarCodeScreenDataInput build() {
            return new ScanBarCodeScreenDataInput(this);
        }

        /**
         * Задание текста описания
         *
         * @param value текст описания
         */
        public Builder setDescriptionText(String value) {
            descText = value;
            return this;
        }

        /**
         * Задание цвета текста описания
         *
         * @param value цвет текста описания
         */
        public Builder setDescriptionTextColor(String value) {
            // Fills descColor, which is read back through getDescriptionColor.
            descColor = value;
            return this;
        }

        /**
         * Задание размера текста описания
         *
         * @param value размер текста описания
         */
        public Builder setDescriptionTextSize(String value) {
            descSize = value;
            return this;
        }

        /**
         * Задание текста кнопки перехода далее
         *
         * @param value текст кнопки перехода далее
         */
        public Builder setNextButtonText(String value) {
            nextButtonText = value;
            return this;
        }

        /**
         * Задание цвета текста кнопки перехода далее
         *
         * @param value цвет текста кнопки перехода далее
         */
        public Builder setNextButtonTextColor(String value) {
            nextButtonTextColor = value;
            return this;
        }

        /**
         * Задание размера текста кнопки перехода далее
         *
         * @param value размер текста кнопки перехода далее
         */
        public Builder setNextButtonTextSize(String value) {
            nextButtonTextSize = value;
            return this;
        }

        /**
         * Задание шаблона отображения на ПИНПЭД-устройстве
         *
         * @param value шаблон отображения на ПИНПЭД-устройстве
         */
        public Builder setPinpadDisplayTemplateDto(PinpadDisplayTemplateDto value) {
            pinpadDisplayTemplateDto = value;
            return this;
        }

        /**
         * Задание высоты сканера
         *
         * @param value высота сканера
         */
        public Builder setScanHeight(String value) {
            // Scanner height is a string, so its unit and format are whatever the caller supplies.
            scanHeight = value;
            return this;
        }

        /**
         * Задание ширины сканера
         *
         * @param value ширина сканера
         */
        public Builder setScanWidth(String value) {
            // Scanner width is a string, so its unit and format are whatever the caller supplies.
            scanWidth = value;
            return this;
        }

        /**
         * Флаг использования пользовательского отображения экрана
         *
         * @param value флаг
         */
        public Builder setShowCustom(boolean value) {
            showCustom = value;
            return this;
        }

        /**
         * Флаг отображения кнопки перехода далее
         *
         * @param value флаг
         */
        public Builder setShowNextButton(String value) {
            // Any string is accepted, including null; it is returned unchanged by
            // getShowNextButton.
            showNextButton = value;
            return this;
        }

        /**
         * Задание цвета текста суммы
         */
        public Builder setSummColor(String value) {
            summColor = value;
            return this;
        }

        /**
         * Задание размера текста суммы
         *
         * @param value размер текста суммы
         */
        public Builder setSummSize(String value) {
            summSize = value;
            return this;
        }

        /**
         * Задание текста суммы
         *
         * @param value текст суммы
         */
        public Builder setSummText(String value) {
            summText = value;
            return this;
        }

        /**
         * Задание текста, отображаемого в верхней части экрана
         */
        public Builder setTitleBarText(String value) {
            titleBarText = value;
            return this;
        }

        /**
         * Задание цвета фона, отображаемого в верхней части экрана
         */
        public Builder setTitleColor(String value) {
            // Background colour of the title bar. It is stored in titleColor and returned by
            // getTitleBarColor, not by getTitleTextColor.
            titleColor = value;
            return this;
        }

        /**
         * Задание цвета текста, отображаемого в верхней части экрана
         */
        public Builder setTitleTextColor(String value) {
            titleTextColor = value;
            return this;
        }

        /**
         * Задание размера текста, отображаемого в верхней части экрана
         */
        public Builder setTitleTextSize(String value) {
            titleTextSize = value;
            return this;
        }
    }
}
