package ru.fenvavo.mpos.service.data.dynamic.objects;

/**
 * Объект класса CardTransactionFilterData — класс создания типа сущности для передачи данных фильтра транзакций по карте.
 * Включает основные данные: {@link #cardNumber}, {@link #expDate}, {@link #owner}
 */
public class CardTransactionFilterData {

    /**
     * Not final, but nothing in this class changes them after construction.
     */
    private String cardNumber;
    private String expDate;
    private String owner;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * конструктор объекта класса CardTransactionFilterData, для передачи основных данных по транзакции
     *
     * @param builder переменная типа класса CardTransactionFilterData.Builder
     */
    public CardTransactionFilterData(Builder builder) {
        // Copies the builder's current values, so later builder changes do not affect this object.
        // Nothing is validated, and any field may be null.
        cardNumber = builder.getCardNumber();
        expDate = builder.getExpDate();
        owner = builder.getOwner();
    }

    /**
     * Сборка данных по транзакции
     */
    public static class Builder {

        private String cardNumber;
        private String expDate;
        private String owner;

        /**
         * Each call creates a new object from the current builder state, so one builder can
         * produce several filters.
         */
        public CardTransactionFilterData build() {
            return new CardTransactionFilterData(this);
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getOwner() {
            return owner;
        }

        /**
         * Метод задания номера карты
         *
         * @param cardNumber номер карты
         */
        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        /**
         * Метод задания срока действия карты
         *
         * @param expDate срок действия карты
         */
        public Builder setExpDate(String expDate) {
            this.expDate = expDate;
            return this;
        }

        /**
         * Метод задания владельца карты
         *
         * @param owner владелец карты
         */
        public Builder setOwner(String owner) {
            this.owner = owner;
            return this;
        }
    }
}
