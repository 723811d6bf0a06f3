/*
 * Mutable state of one download, shared between DownloadAsyncTask and its callbacks. The task
 * writes taskStatus, completedSize and totalSize as it runs, and callers read them to show
 * progress. Fields start at null, 0 and false, and no setter checks its value.
 */
package com.torvenix.pellanix.download.bean;

/**
 * 一个下载任务：地址、保存位置、状态与已下载/总大小
 */
public class TaskEntity {
    private String url;
    private String filePath;
    private String fileName;
    /**
     * While DownloadAsyncTask runs, this holds one of that task's STATUS_ values; it is 0 before
     * any is set.
     */
    private int taskStatus;
    private String fileMd5;
    private long completedSize;
    /**
     * DownloadAsyncTask stores -1 here while the length is unknown, and bytes otherwise.
     */
    private long totalSize;
    private boolean wifiToMobile;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isWifiToMobile() {
        return wifiToMobile;
    }

    public void setWifiToMobile(boolean wifiToMobile) {
        this.wifiToMobile = wifiToMobile;
    }
}
