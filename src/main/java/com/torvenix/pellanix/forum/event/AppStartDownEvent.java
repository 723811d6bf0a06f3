package com.torvenix.pellanix.forum.event;

/** Posted when a download starts; data is its AppInfo. */
public class AppStartDownEvent {
    public Object data;

    public AppStartDownEvent() {
    }

    public AppStartDownEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
