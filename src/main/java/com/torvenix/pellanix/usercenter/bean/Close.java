package com.torvenix.pellanix.usercenter.bean;

/** Posted (sticky) when a page closes with an account to sign in with on the sign-in page. */
public class Close {
    public boolean close;
    public String username;
    public String password;

    public Close(boolean close, String username, String password) {
        this.close = close;
        this.username = username;
        this.password = password;
    }

    public boolean getClose() {
        return close;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
