package com.torvenix.pellanix.appcenter.data.event;

/** Posted when a shared app's icon finished uploading; key is its upload key. */
public class AppIconUpdateEvent {
    public String key;

    public AppIconUpdateEvent() {
    }

    public AppIconUpdateEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
