package com.torvenix.braroria.bean;

/** Posted when the cover of a draft was uploaded (true) or failed (false). */
public class GVImageUploadBus {
    public boolean success;

    public GVImageUploadBus(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
