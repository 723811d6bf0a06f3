package com.torvenix.downframework.data.entity;

/** A modded app installed from the centre was removed; appId is the report id kept for its package. */
public class ModApkUninstallReportEvent {
    public String appId;
    public String pkg;

    public ModApkUninstallReportEvent(String appId, String pkg) {
        this.appId = appId;
        this.pkg = pkg;
    }

    public String getAppId() {
        return appId;
    }

    public String getPkg() {
        return pkg;
    }
}
