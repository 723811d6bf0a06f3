package com.torvenix.pellanix.basecommons.eventbus;

/** A game was started (played); appId is reported. */
public class PlayingEvent {
    public String appId;

    public PlayingEvent() {
    }

    public PlayingEvent(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
