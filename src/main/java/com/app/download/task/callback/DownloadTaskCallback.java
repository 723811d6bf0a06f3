package com.app.download.task.callback;

import java.io.File;

/**
 * 下载任务回调（主线程）
 * @param <T> 回调时带回的任务对象
 */
public interface DownloadTaskCallback<T> {

    void onStart(T task);

    /**
     * @param completedSize 已下载字节数
     * @param totalSize     总字节数，未知时为 -1
     */
    void onProgress(T task, long completedSize, long totalSize);

    void onSuccess(T task, File file);

    void onFailure(T task, String message);

    void onCancel();
}
