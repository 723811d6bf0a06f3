/*
 * Carries one progress snapshot of an upload as plain fields with accessors, and each snapshot is
 * a separate object. Nothing here computes progress from the size, so the sender sets the two
 * numbers independently.
 */
package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The progress of an APK upload of a shared game, posted while it runs; once marks the first message. */
public class UploadMessage {
    public String identification;
    public String localFile;
    public String objectKey;
    /**
     * An int, while currentSize is a long so byte counts past 2,147,483,647 still fit; progress is
     * stored as given with no range check.
     */
    public int progress;
    public long currentSize;
    public boolean once;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public boolean isOnce() {
        return once;
    }

    public void setOnce(boolean once) {
        this.once = once;
    }
}
