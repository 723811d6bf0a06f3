package com.torvenix.pellanix.usercenter.event;

/** Posted (sticky) after a registration: the sign-in page signs in with this account. */
public class RegisterEvent {
    public String account;
    public String password;

    public RegisterEvent(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
