package com.torvenix.downframework.data.entity;

/** Posted when a task deleted for a fresh download is gone; obj is its AppInfo, to download again. */
public class DeletTaskResumDownloadEvent {
    public final Object obj;

    public DeletTaskResumDownloadEvent(Object obj) {
        this.obj = obj;
    }
}
