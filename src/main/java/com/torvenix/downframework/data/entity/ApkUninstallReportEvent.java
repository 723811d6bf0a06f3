package com.torvenix.downframework.data.entity;

/** An app installed from the centre was removed; appId is the report id kept for its package. */
public class ApkUninstallReportEvent {
    public String appId;
    public String pkg;

    public ApkUninstallReportEvent() {
    }

    public ApkUninstallReportEvent(String appId, String pkg) {
        this.appId = appId;
        this.pkg = pkg;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
