/*
 * Runs one download task described by a TaskEntity on a shared thread pool and lets it be
 * cancelled. download checks the entity, may first start a multi-source download, and then submits
 * the task. cancel stops the manager's transfer for the URL and marks the entity cancelled before
 * it notifies the callback.
 */
package com.torvenix.pellanix.download.bean;

import android.util.Log;

import com.app.download.task.callback.DownloadTaskCallback;
import app.downloader.DownloadManager;
import app.download.okhttp.ErrorThrower;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class TaskHandler extends DownloadAsyncTask {

    /**
     * A fixed pool of three threads shared by all instances, so at most three tasks run at once
     * and later ones wait in the queue.
     */
    public static final ExecutorService LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(3);

    public TaskHandler(OkHttpClient okHttpClient, TaskEntity taskEntity, DownloadTaskCallback downloadTaskCallback) {
        super(okHttpClient, taskEntity, downloadTaskCallback);
    }

    public void cancel() {
        DownloadManager mDownloadManager = this.mDownloadManager;
        if (mDownloadManager != null) {
            mDownloadManager.cancelTask(mTaskEntity.getUrl());
        }
        // Status 4 is set even when there is no manager or the task was already cancelled.
        mTaskEntity.setTaskStatus(4);
        if (!isCancelled()) {
            try {
                mCallback.onCancel();
                cancel(true);
            } catch (Throwable ignore) {
            }
        }
    }

    public TaskHandler download() {
        if (mTaskEntity == null) {
            ErrorThrower.throwIllegalArgument("TaskEntity should not be null");
        }
        if (mTaskEntity.getUrl() == null) {
            ErrorThrower.throwIllegalArgument("TaskEntity url should not be null");
        }
        if (mTaskEntity.getFilePath() == null || mTaskEntity.getFileName() == null) {
            ErrorThrower.throwIllegalArgument("FilePath or FileName should not be null");
        }
        Log.i("Download_M","DownloadAsyncTask isPcdn "+isPcdn );
        // When isPcdn is set, multipleDownload runs on the calling thread before the task is
        // queued.
        if(isPcdn){
            multipleDownload();
        }

        executeOnExecutor(LIMITED_TASK_EXECUTOR);
        return this;
    }

    public TaskEntity getTaskEntity() {
        return mTaskEntity;
    }
}
