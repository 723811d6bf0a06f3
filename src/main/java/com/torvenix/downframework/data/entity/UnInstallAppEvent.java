package com.torvenix.downframework.data.entity;

/** An app was removed; obj is its AppInfo. */
public class UnInstallAppEvent {
    public Object obj;

    public UnInstallAppEvent() {
    }

    public UnInstallAppEvent(Object obj) {
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
