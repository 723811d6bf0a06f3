package com.torvenix.braroria.bean;

/** A video the user is publishing or saved as a draft, kept on the device. */
public class VideoUploadBean {
    /** The chosen cover image file; empty when the cover is taken from the video. */
    public String imagePath;
    /** The cover frame as image bytes, once read from the video. */
    public byte[] icon;
    /** The length of the video file in bytes. */
    public long size;
    /** The compressed video file. */
    public String compressPath;
    /** When the draft was saved, in milliseconds. */
    public long uploadTime;
    public String description;
    public String gameName;

    public String getImagePath() {
        return imagePath;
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

    public String getCompressPath() {
        return compressPath;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getDescription() {
        return description;
    }

    public String getGameName() {
        return gameName;
    }
}
