package com.torvenix.pellanix.forum.event;

/** 下载通知：任务重新开始了，下载列表要重新整理。 */
public class NotifyRestartDownloadEvent {
}
