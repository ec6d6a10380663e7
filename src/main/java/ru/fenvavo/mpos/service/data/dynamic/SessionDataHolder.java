/*
 * Keeps the current session, login and card reader type. Every method is synchronized on the
 * instance, so clearData resets all three together. A caller using two separate getters can still
 * get one value from before a clear or setter and one from after it.
 */
package ru.fenvavo.mpos.service.data.dynamic;

import T_T.abouir.T_T.CardReaderType;

public class SessionDataHolder {

    private String session;

    private String login;

    private CardReaderType cardReaderType;

    public synchronized void clearData() {
        this.session = null;
        this.login = null;
        this.cardReaderType = null;
    }

    public synchronized CardReaderType getCardReaderType() {
        return cardReaderType;
    }

    public synchronized String getLogin() {
        return login;
    }

    public synchronized String getSession() {
        return session;
    }

    public synchronized void setCardReaderType(CardReaderType cardReaderType) {
        this.cardReaderType = cardReaderType;
    }

    public synchronized void setLogin(String login) {
        this.login = login;
    }

    public synchronized void setSession(String session) {
        this.session = session;
    }
}
