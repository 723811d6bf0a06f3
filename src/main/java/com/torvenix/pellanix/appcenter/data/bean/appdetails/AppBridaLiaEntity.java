package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The gift code a received gift bag gave. */
public class AppBridaLiaEntity {
    public String cdk;

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }
}
