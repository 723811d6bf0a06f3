/*
 * Carries one game's appId; built with no argument it stays null until setAppId is called.
 */
package com.torvenix.pellanix.basecommons.eventbus;

/** A game reservation was cancelled. */
public class UnSubscriptionEvent {
    public String appId;

    public UnSubscriptionEvent() {
    }

    public UnSubscriptionEvent(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
