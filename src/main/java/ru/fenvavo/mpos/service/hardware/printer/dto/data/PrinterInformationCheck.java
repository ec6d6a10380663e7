/*
 * Bundles a document number, check number, pd, name, inn and a date-time for a printed check.
 * Values are set through the Builder's setX methods, which return the Builder for chaining, and
 * are fixed in final fields when build() runs.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

import java.util.Date;

public class PrinterInformationCheck {

    private final String docNumber;
    private final String checkNumber;
    private final String pd;
    private final String name;
    private final String inn;
    /**
     * A java.util.Date is mutable, and the same instance from the Builder is stored and returned.
     * Changing it, for example through setTime, on any holder also changes what getDateAndTime
     * returns.
     */
    private final Date dateAndTime;


    private PrinterInformationCheck(Builder builder) {
        docNumber = builder.docNumber;
        checkNumber = builder.checkNumber;
        dateAndTime = builder.dateAndTime;
        inn = builder.inn;
        pd = builder.pd;
        name = builder.name;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public Date getDateAndTime() {
        return dateAndTime;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getInn() {
        return inn;
    }

    public String getName() {
        return name;
    }

    public String getPd() {
        return pd;
    }

    /**
     * No field is required, and any field left unset stays null. The built object keeps whatever
     * values were set at the moment build() was called.
     */
    public static class Builder {
        private String docNumber;
        private String checkNumber;
        private String pd;
        private String name;
        private String inn;
        private Date dateAndTime;

        public PrinterInformationCheck build() {
            return new PrinterInformationCheck(this);
        }

        public Builder setCheckNumber(String checkNumber) {
            this.checkNumber = checkNumber;
            return this;
        }

        public Builder setDateAndTime(Date dateAndTime) {
            this.dateAndTime = dateAndTime;
            return this;
        }

        public Builder setDocNumber(String docNumber) {
            this.docNumber = docNumber;
            return this;
        }

        public Builder setInn(String inn) {
            this.inn = inn;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPd(String pd) {
            this.pd = pd;
            return this;
        }
    }
}
