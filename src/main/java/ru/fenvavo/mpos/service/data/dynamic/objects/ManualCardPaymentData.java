package ru.fenvavo.mpos.service.data.dynamic.objects;

/**
 * Объект класса ManualCardPaymentData — класс создания типа сущности для передачи данных карты при ручном вводе.
 * Включает в себя основные данные: {@link #cardPan}, {@link #expireDate}, {@link #secureCode}
 */
public class ManualCardPaymentData {

    /**
     * Values are kept exactly as passed, with no format or length check; the expected forms are
     * digits only for the PAN and MMYY for the date. All fields are final, so the object cannot
     * change after construction.
     */
    private final String cardPan;
    private final String expireDate;
    private final String secureCode;

    /**
     * Конструктор инициализации объекта класса ManualCardPaymentData
     *
     * @param cardPan    номер карты без пробелов, пример : "1234567812345678"
     * @param expireDate срок окончания действия карты, пример: "MMYY"
     * @param secureCode секретный код карты, CVV
     */
    public ManualCardPaymentData(
            String cardPan,
            String expireDate,
            String secureCode
    ) {
        this.cardPan = cardPan;
        this.expireDate = expireDate;
        this.secureCode = secureCode;
    }

    /**
     * Получение номера карты
     *
     * @return номер карты
     */
    public String getCardPan() {
        return cardPan;
    }

    /**
     * Получение срока окончания действия карты
     *
     * @return срок окончания действия карты
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Получение секретного кода карты
     *
     * @return секретный код карты
     */
    public String getSecureCode() {
        return secureCode;
    }
}
