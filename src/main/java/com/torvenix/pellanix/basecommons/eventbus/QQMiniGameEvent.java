package com.torvenix.pellanix.basecommons.eventbus;

/** A QQ mini game was opened; appId is reported as downloaded and installed. */
public class QQMiniGameEvent {
    public String appId;

    public QQMiniGameEvent() {
    }

    public QQMiniGameEvent(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
