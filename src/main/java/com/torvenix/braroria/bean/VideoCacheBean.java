package com.torvenix.braroria.bean;

/** The record of a cached video file: its cache key, the file and its length. */
public class VideoCacheBean {
    public String cacheKey;
    public String videoPath;
    public long size;

    public VideoCacheBean(String cacheKey, String videoPath, long size) {
        this.cacheKey = cacheKey;
        this.videoPath = videoPath;
        this.size = size;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
