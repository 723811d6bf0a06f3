/*
 * Carries the state of one game download: identity and display fields, the target URL and save
 * path, byte counts and progress, and the live handlers that drive the transfer. The getters and
 * setters read and write the public fields with no checks, except that the URL getter never
 * returns null. The three @Transient fields hold runtime objects that the xUtils database layer
 * leaves out of stored rows, so they are not restored when a row is read back.
 */
package com.torvenix.pellanix.download.bean;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

public class BMDownloadInfo {
    public String gameId;     // 游戏id
    public String gameName;  // 游戏名称
    public String iconUrl;
    public String packageName;
    /**
     * Starts as an empty string rather than null, so callers that read it before a name is set get
     * "".
     */
    public String fileName = ""; // 文件名称
    public String downloadUrl;  // 下载链接
    public String fileSavePath;  // 游戏安装包本地路径
    public int progress; // 游戏下载进度
    public HttpHandler.State downloadState; // 下载状态
    public long loadNum; // 已下载的读取的长度
    public long fileLength; // 游戏总大小
    /**
     * Defaults to 1 rather than 0, but setGameSize stores any value, so nothing here keeps it
     * positive.
     */
    public long gameSize = 1; // 游戏安装包的长度
    /**
     * Defaults to -1 until setState assigns a value; this class gives the numbers no meaning.
     */
    public int state = -1;
    public boolean autoRename, autoResume;

    @Transient
    public HttpHandler<File> handler;
    @Transient
    public TaskEntity taskEntity;
    /**
     * Set separately from taskEntity, and nothing here keeps the two in step with each other or
     * with handler.
     */
    @Transient
    public TaskHandler taskHandler;

    public HttpHandler.State getDownloadState() {
        return downloadState;
    }

    public String getDownloadUrl() {
        // TextUtils.isEmpty covers both null and "", so an unset URL comes back as "";
        // setDownloadUrl still stores null exactly as given.
        return TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public long getGameSize() {
        return gameSize;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getLoadNum() {
        return loadNum;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public TaskEntity getTaskEntity() {
        return taskEntity;
    }

    public TaskHandler getTaskHandler() {
        return taskHandler;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setDownloadState(HttpHandler.State downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLoadNum(long loadNum) {
        this.loadNum = loadNum;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    public void setTaskHandler(TaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }
}
