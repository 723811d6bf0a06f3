/*
 * Thrown by DownloadManager.startTask when a task lacks a URL or a save path.
 */
package app.downloader.lib.exception;

/**
 * 下载任务无法开始（没有下载地址或保存位置）
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
