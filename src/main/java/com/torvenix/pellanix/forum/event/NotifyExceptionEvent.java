/*
 * An immutable carrier: obj is set once and getInfo returns that same reference.
 */
package com.torvenix.pellanix.forum.event;

/**
 * 下载通知：一个下载任务出错了。obj 是该任务的 AppInfo。
 */
public class NotifyExceptionEvent {
    public final Object obj;

    public NotifyExceptionEvent(Object obj) {
        this.obj = obj;
    }

    public Object getInfo() {
        return obj;
    }
}
