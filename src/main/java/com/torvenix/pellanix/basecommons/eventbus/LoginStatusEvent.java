/*
 * Carries one login flag; built with the no-argument constructor it reads false, as if logged out.
 */
package com.torvenix.pellanix.basecommons.eventbus;

public class LoginStatusEvent {
    public boolean login;

    public LoginStatusEvent() {
    }

    public LoginStatusEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
