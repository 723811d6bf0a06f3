/*
 * Adapts the downloader's DownloadTaskCallback to DownloadCallback. Start, success and failure map
 * one to one, progress becomes a whole percent, and cancel is not forwarded. A null callback is
 * allowed, and every event then does nothing.
 */
package app.core.download.manager;

import com.app.download.task.callback.DownloadTaskCallback;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.download.bean.TaskEntity;

import java.io.File;

import app.core.download.callback.DownloadCallback;

/**
 * 带回调的下载任务：把下载器的进度转给 DownloadCallback（进度按百分比）
 */
public class DownloadTask implements DownloadTaskCallback<TaskEntity> {

    /** 下载失败时交给 onError 的错误码 */
    public static final int ERROR_DOWNLOAD_FAILED = -1;

    private final DownloadCallback callback;
    private final AppInfo appInfo;

    public DownloadTask(DownloadCallback callback, AppInfo appInfo) {
        this.callback = callback;
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void onStart(TaskEntity task) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onProgress(TaskEntity task, long completedSize, long totalSize) {
        if (callback != null && totalSize > 0) {
            // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 bytes
            // gives 51200 / 2048 = 25. An unknown size of 0 or less sends nothing instead of
            // dividing by zero.
            callback.onProgress((int) (completedSize * 100 / totalSize));
        }
    }

    @Override
    public void onSuccess(TaskEntity task, File file) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onFailure(TaskEntity task, String message) {
        if (callback != null) {
            // The failure message is not passed on; onError gets ERROR_DOWNLOAD_FAILED.
            callback.onError(ERROR_DOWNLOAD_FAILED);
        }
    }

    @Override
    public void onCancel() {
    }
}
