package com.torvenix.braroria.bean;

/**
 * A video the user is publishing or saved as a draft, kept on the device (table of
 * VideoUploadBeanDao). A row is found by its compressed file path and the user id.
 */
public class VideoUploadBean {
    public Long id;
    /** The user who is publishing the video. */
    public long userId;
    /** The chosen cover image file; empty when the cover is taken from the video. */
    public String imagePath;
    /** The cover frame as image bytes, once read from the video. */
    public byte[] icon;
    /** The length of the video file in bytes. */
    public long size;
    /** The length of the video in seconds. */
    public long duration;
    /** The compressed video file. */
    public String compressPath;
    /** When the upload was started, as text (yyyy-MM-dd HH:mm:ss). */
    public String uploadTime;
    /** When the upload was started, in seconds. */
    public long uploadTimeLong;
    public String description;
    public long gameId;
    public String gameName;
    /** 0 cancelled, 1 paused, 2 uploading, 3 failed, 4 uploaded. */
    public int uploadStatus;
    public int progress;
    /** Kept in the drafts box. */
    public boolean saveDrafts;
    /** Hash of path, duration, size and user id that the upload's progress events carry. */
    public String identification;
    public String videoBucket;
    public String videoObjectKey;
    public String videoPathObjectKeyName;
    public String videoHttp;
    public String imageBucket;
    public String imageObjectKey;
    public String imageHttp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getUploadTimeLong() {
        return uploadTimeLong;
    }

    public void setUploadTimeLong(long uploadTimeLong) {
        this.uploadTimeLong = uploadTimeLong;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSaveDrafts() {
        return saveDrafts;
    }

    public void setSaveDrafts(boolean saveDrafts) {
        this.saveDrafts = saveDrafts;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoObjectKey() {
        return videoObjectKey;
    }

    public void setVideoObjectKey(String videoObjectKey) {
        this.videoObjectKey = videoObjectKey;
    }

    public String getVideoPathObjectKeyName() {
        return videoPathObjectKeyName;
    }

    public void setVideoPathObjectKeyName(String videoPathObjectKeyName) {
        this.videoPathObjectKeyName = videoPathObjectKeyName;
    }

    public String getVideoHttp() {
        return videoHttp;
    }

    public void setVideoHttp(String videoHttp) {
        this.videoHttp = videoHttp;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }

    public String getImageHttp() {
        return imageHttp;
    }

    public void setImageHttp(String imageHttp) {
        this.imageHttp = imageHttp;
    }
}
