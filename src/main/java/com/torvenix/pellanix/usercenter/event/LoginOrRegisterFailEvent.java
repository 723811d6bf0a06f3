package com.torvenix.pellanix.usercenter.event;

/** Posted when the automatic sign-in (isLogin true) or the one-key register (false) failed for good. */
public class LoginOrRegisterFailEvent {
    public boolean isLogin;

    public LoginOrRegisterFailEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
