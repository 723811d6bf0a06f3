package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The state of a chain of screenshot uploads: the index of the picture being uploaded. */
public class FileUpload {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
