package com.torvenix.pellanix.basecommons.bean;

/** A filing entry: the app (channel) it belongs to, the text shown and its link. */
public class FilingNumberEntity {
    public String appName;
    public String showText;
    public String jumpUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
