/*
 * Callers implement it; DownloadTask forwards its downloader's events to it.
 */
package app.core.download.callback;

/**
 * 一个下载任务的进度回调（主线程）
 */
public interface DownloadCallback {

    void onStart();

    /** @param progress 0-100 */
    void onProgress(int progress);

    void onComplete();

    void onError(int errorCode);
}
