package com.torvenix.downframework.data.entity;

/** An app was installed; object is its AppInfo. */
public class InstallAppEvent {
    public Object object;

    public InstallAppEvent() {
    }

    public InstallAppEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
