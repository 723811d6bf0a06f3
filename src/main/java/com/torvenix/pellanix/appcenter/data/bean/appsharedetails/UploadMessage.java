package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/**
 * Progress of an APK upload, posted on the event bus: which upload (identification, local file,
 * object key), how far (progress in percent, bytes sent) and whether it is the first message of
 * this upload (once).
 */
public class UploadMessage {
    public String localFile;
    public int progress;
    public boolean once;
    public String objectKey;
    public long currentSize;
    public String identification;

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOnce() {
        return once;
    }

    public void setOnce(boolean once) {
        this.once = once;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
