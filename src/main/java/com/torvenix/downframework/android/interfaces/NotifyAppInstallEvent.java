package com.torvenix.downframework.android.interfaces;

/** A downloaded app was handed to the installer; obj is its AppInfo. */
public class NotifyAppInstallEvent {
    public Object obj;

    public NotifyAppInstallEvent(Object obj) {
        this.obj = obj;
    }
}
