/*
 * Holds what is needed to fetch and identify one app package: id, name, icon, package name,
 * download URL and version code. Unlike most neighbouring beans it is not Serializable, and its
 * appId is a String rather than a number.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A reserved game that is downloaded automatically on Wi-Fi. */
public class AutomaticDownloadEntity {
    public String appId;
    public String appName;
    public String icon;
    public String packageName;
    public String downloadUrl;
    /**
     * Boxed Integer, so it can be null; an expression like getVersionCode() > 5 unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer versionCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
