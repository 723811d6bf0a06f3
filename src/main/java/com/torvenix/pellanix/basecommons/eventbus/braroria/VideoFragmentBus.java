package com.torvenix.pellanix.basecommons.eventbus.braroria;

/** The state of a video upload: 0 uploading (with progress), 1 done, 2 check the audit again. */
public class VideoFragmentBus {
    public int status;
    public String identification;
    public String imagePath;
    public int progress;

    public VideoFragmentBus() {
    }

    public VideoFragmentBus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
