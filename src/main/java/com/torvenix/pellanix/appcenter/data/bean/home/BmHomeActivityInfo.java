package com.torvenix.pellanix.appcenter.data.bean.home;

/** The home page activity entry: status 1 open; isContent tells it has content of its own. */
public class BmHomeActivityInfo {
    public int status;
    public boolean isContent;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isContent() {
        return isContent;
    }

    public void setContent(boolean isContent) {
        this.isContent = isContent;
    }
}
