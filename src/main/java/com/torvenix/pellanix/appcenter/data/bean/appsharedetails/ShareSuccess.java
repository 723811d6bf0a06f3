package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The answer of sharing (uploading) a game: the id the server gave the shared game. */
public class ShareSuccess {
    public String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
