package com.torvenix.pellanix.basecommons.eventbus.usercenter;

/** The result data of the national identity authentication app. */
public class IdentityAuthEvent {
    public String idCardAuthData;

    public IdentityAuthEvent() {
    }

    public IdentityAuthEvent(String idCardAuthData) {
        this.idCardAuthData = idCardAuthData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }

    public void setIdCardAuthData(String idCardAuthData) {
        this.idCardAuthData = idCardAuthData;
    }
}
