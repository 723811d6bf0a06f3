package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/**
 * The outcome of sharing a game or updating a shared one: whether the server took it, its message
 * on failure (分享失败 unless the server gives one), the package and (for a new share) the game id the server gave.
 */
public class AppShareResult {
    public boolean requestSuccess;
    public String msg = "分享失败";
    public String packageName;
    public String appId;
    public int status;

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
