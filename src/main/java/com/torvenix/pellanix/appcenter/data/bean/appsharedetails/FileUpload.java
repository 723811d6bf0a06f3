package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The index of the next picture of a shared game to upload. */
public class FileUpload {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
