/*
 * Event carrying one fixed object; getInfo returns that same obj field.
 */
package com.torvenix.downframework.android.interfaces;

/**
 * 下载通知：一个下载任务开始了。obj 是该任务的 AppInfo。
 */
public class NotifyAppStartDownEvent {
    public final Object obj;

    public NotifyAppStartDownEvent(Object obj) {
        this.obj = obj;
    }

    public Object getInfo() {
        return obj;
    }
}
