package ru.fenvavo.mpos.library.features.configuration.external.data;

/**
 * Модель для хранения и передачи информации о мерчанте.
 */

public class MerchantData {

    private final String merchantName;
    private final String merchantInn;
    private final String merchantNameAndLocation;
    private final String merchantCategoryCode;

    /**
     * Immutable, because every field is final and set only here. Values are stored without checks,
     * so any of them may be null or empty exactly as passed.
     */
    public MerchantData(String merchantName,
                        String merchantInn,
                        String merchantNameAndLocation,
                        String merchantCategoryCode) {
        this.merchantName = merchantName;
        this.merchantInn = merchantInn;
        this.merchantNameAndLocation = merchantNameAndLocation;
        this.merchantCategoryCode = merchantCategoryCode;
    }

    /**
     * Возвращает код категории продавца (MCC).
     *
     * @return Код категории продавца (MCC).
     */
    public String getMerchantCategoryCode() {
        // Kept as a String, so a code with leading zeros such as "0742" stays four characters.
        return merchantCategoryCode;
    }

    /**
     * Возвращает ИНН мерчанта.
     *
     * @return ИНН мерчанта или null, если данных об ИНН нет.
     */
    public String getMerchantInn() {
        return merchantInn;
    }

    /**
     * Возвращает короткое имя мерчанта.
     *
     * @return Короткое имя мерчанта или null, если данных о коротком имени нет.
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Возвращает полное имя мерчанта.
     *
     * @return Полное имя мерчанта или null, если данных о полном имени нет.
     */
    public String getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }
}
