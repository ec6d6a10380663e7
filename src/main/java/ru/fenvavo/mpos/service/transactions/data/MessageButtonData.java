/*
 * Declares ten int fields btnb0 to btnb9 with getters, and no code assigns them, so an instance
 * would report 0 for each. The private constructor is the only way to create one, and it calls
 * Builder.buttonValue first.
 */
package ru.fenvavo.mpos.service.transactions.data;

public class MessageButtonData {

    private int btnb0;
    private int btnb1;
    private int btnb2;
    private int btnb3;
    private int btnb4;
    private int btnb5;
    private int btnb6;
    private int btnb7;
    private int btnb8;
    private int btnb9;

    // The builder's accessor always throws, so construction never completes.
    private MessageButtonData(Builder builder) {
        Builder.buttonValue();
        throw null;
    }

    public int getBtnb0() {
        return btnb0;
    }

    public int getBtnb1() {
        return btnb1;
    }

    public int getBtnb2() {
        return btnb2;
    }

    public int getBtnb3() {
        return btnb3;
    }

    public int getBtnb4() {
        return btnb4;
    }

    public int getBtnb5() {
        return btnb5;
    }

    public int getBtnb6() {
        return btnb6;
    }

    public int getBtnb7() {
        return btnb7;
    }

    public int getBtnb8() {
        return btnb8;
    }

    public int getBtnb9() {
        return btnb9;
    }

    public static class Builder {
        /**
         * throw null raises a NullPointerException, so this method never returns a value.
         */
        public static int buttonValue() {
            throw null;
        }
    }

}
