package ru.fenvavo.mpos.service.data;

/**
 * A user of the processing server: login and name, and the token that logs the user in again (null
 * when the server does not hand it out, as in the merchant's user list).
 */
public class UserData {
    private String login;
    private String name;
    private String token;

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
