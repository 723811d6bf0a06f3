/*
 * Event holding an optional payload; the no-argument constructor leaves data null.
 */
package com.torvenix.downframework.android.interfaces;

/**
 * 下载通知：进行中的任务变了（开始、暂停、完成、失败），下载入口的提示/动画要刷新
 */
public class AnimationRefreshEvent {
    /** 变了的任务（AppInfo），可为空 */
    public Object data;

    public AnimationRefreshEvent() {
    }

    public AnimationRefreshEvent(Object data) {
        this.data = data;
    }
}
