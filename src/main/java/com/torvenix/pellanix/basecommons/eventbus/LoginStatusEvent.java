package com.torvenix.pellanix.basecommons.eventbus;

/**
 * 登录状态变化：true 为登录成功，false 为退出登录
 */
public class LoginStatusEvent {
    private final boolean login;

    public LoginStatusEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
