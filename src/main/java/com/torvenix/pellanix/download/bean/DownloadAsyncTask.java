/*
 * Downloads one URL into filePath/fileName, resuming from the length of the file already on disk.
 * onPreExecute marks the TaskEntity as loading and calls onStart. doInBackground runs the OkHttp
 * call, writes the body and stores the sizes on the entity. Progress and the final result then
 * reach the callback through onProgressUpdate and onPostExecute. A null result from doInBackground
 * means success, and any text is the failure message.
 */
package com.torvenix.pellanix.download.bean;

import android.os.AsyncTask;

import com.app.download.task.callback.DownloadTaskCallback;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.downloader.DownloadManager;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单个文件的下载：按已写入的长度续传（Range），写入 filePath/fileName，进度与结果回到主线程
 */
public class DownloadAsyncTask extends AsyncTask<Void, Long, String> {

    /** 任务状态，与下载记录的 state 一致 */
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAILURE = 3;
    public static final int STATUS_CANCELLED = 4;
    public static final int STATUS_SUCCESS = 5;

    protected final OkHttpClient mClient;
    protected final TaskEntity mTaskEntity;
    protected final DownloadTaskCallback mCallback;
    /** 启动该任务的下载管理器，取消时由它撤下请求 */
    protected DownloadManager mDownloadManager;
    /** P2P 加速下载（需要 PCDN SDK，这里没有，始终按普通下载） */
    protected boolean isPcdn;

    private File mFile;

    /**
     * A null client is replaced by a new default OkHttpClient, and the callback may be null.
     * taskEntity must be set, since every step reads it.
     */
    public DownloadAsyncTask(OkHttpClient okHttpClient, TaskEntity taskEntity, DownloadTaskCallback downloadTaskCallback) {
        this.mClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
        this.mTaskEntity = taskEntity;
        this.mCallback = downloadTaskCallback;
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.mDownloadManager = downloadManager;
    }

    /**
     * 分片并行下载只在 PCDN 模式下使用；没有 PCDN 时不做任何事，由普通下载完成
     */
    protected void multipleDownload() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPreExecute() {
        mTaskEntity.setTaskStatus(STATUS_LOADING);
        if (mCallback != null) {
            mCallback.onStart(mTaskEntity);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        mFile = new File(mTaskEntity.getFilePath(), mTaskEntity.getFileName());
        File parent = mFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The resume point is the current file length, so 1048576 bytes on disk sends
        // "bytes=1048576-".
        long start = mFile.exists() ? mFile.length() : 0L;
        // The URL doubles as the request tag.
        Request.Builder builder = new Request.Builder().url(mTaskEntity.getUrl()).tag(mTaskEntity.getUrl());
        if (start > 0) {
            builder.header("RANGE", "bytes=" + start + "-");
        }
        Call call = mClient.newCall(builder.build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            // A 416 on a resumed request is taken as the file already being complete: both sizes
            // become the file length and the task ends as a success.
            if (response.code() == 416 && start > 0) {
                // 请求范围超出文件长度，说明已下载完成
                mTaskEntity.setCompletedSize(start);
                mTaskEntity.setTotalSize(start);
                return null;
            }
            if (!response.isSuccessful() || body == null) {
                return "下载失败(" + response.code() + ")";
            }
            // Appends only when the server honours the range with 206. A 200 reply to a range
            // request carries the whole file, so writing restarts at 0.
            boolean append = start > 0 && response.code() == 206;
            long completed = append ? start : 0L;
            long length = body.contentLength();
            // An unknown body length gives a total of -1. Otherwise, for example, 1000 bytes on
            // disk plus a 3000-byte body gives 4000.
            long total = length < 0 ? -1 : completed + length;
            mTaskEntity.setTotalSize(total);
            byte[] buffer = new byte[8192];
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(mFile, "rw")) {
                // Cuts the file back to the write start, so a restart at 0 leaves no old bytes
                // past the new end.
                out.setLength(completed);
                out.seek(completed);
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per chunk read. AsyncTask calls onCancelled instead of
                    // onPostExecute after a cancel, so no success or failure reaches the callback.
                    if (isCancelled()) {
                        call.cancel();
                        return null;
                    }
                    out.write(buffer, 0, read);
                    completed += read;
                    mTaskEntity.setCompletedSize(completed);
                    // Publishes only when the whole percent changes, about one update per percent.
                    // With an unknown total the percent stays -1, equal to the start value, so
                    // nothing is published.
                    int percent = total > 0 ? (int) (completed * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(completed, total);
                    }
                }
            }
            // Replaces the total with the bytes actually written, which also overwrites -1 for an
            // unknown length.
            mTaskEntity.setTotalSize(completed);
            return null;
        } catch (Exception e) {
            // An exception after a cancel is treated as a cancel. A null message becomes the text
            // "null", which still counts as a failure.
            return isCancelled() ? null : String.valueOf(e.getMessage());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onProgressUpdate(Long... values) {
        if (mCallback != null) {
            // values[0] is the bytes written so far and values[1] the expected total.
            mCallback.onProgress(mTaskEntity, values[0], values[1]);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(String error) {
        // mFile was set in doInBackground, which has finished before this runs.
        if (error == null) {
            mTaskEntity.setTaskStatus(STATUS_SUCCESS);
            if (mCallback != null) {
                mCallback.onSuccess(mTaskEntity, mFile);
            }
        } else {
            mTaskEntity.setTaskStatus(STATUS_FAILURE);
            if (mCallback != null) {
                mCallback.onFailure(mTaskEntity, error);
            }
        }
    }
}
