/*
 * An immutable carrier: obj is fixed at construction and getInfo returns that same reference.
 */
package com.torvenix.pellanix.forum.event;

/**
 * 下载通知：一个应用被删除了（安装包或已装应用）。obj 是该任务的 AppInfo。
 */
public class NotifyAppDeleteEvent {
    public final Object obj;

    public NotifyAppDeleteEvent(Object obj) {
        this.obj = obj;
    }

    public Object getInfo() {
        return obj;
    }
}
