/*
 * Callback for upload progress: bytes sent, total bytes, and whether finished.
 */
package app.util;

/**
 * Desc: 上传文件的ProgressListener
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
