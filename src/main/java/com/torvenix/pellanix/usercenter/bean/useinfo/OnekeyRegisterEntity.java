package com.torvenix.pellanix.usercenter.bean.useinfo;

/**
 * The account made by one-key registration: its user name and password, and where the
 * registration came from ("" for the page, "service" for the login service).
 */
public class OnekeyRegisterEntity {
    public String username;
    public String password;
    public String source;

    public OnekeyRegisterEntity() {
    }

    public OnekeyRegisterEntity(String username, String password, String source) {
        this.username = username;
        this.password = password;
        this.source = source;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSource() {
        return source;
    }
}
