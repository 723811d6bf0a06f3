/*
 * Two download address strings for the H5 package, downloadUrl and playSwitchDownloadUrl, in a
 * Serializable bean; they are independent, unchecked, and either may be null.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The H5 (web) package of a game. */
public class AppPackageHEntity implements Serializable {
    public String downloadUrl;
    public String playSwitchDownloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPlaySwitchDownloadUrl() {
        return playSwitchDownloadUrl;
    }

    public void setPlaySwitchDownloadUrl(String playSwitchDownloadUrl) {
        this.playSwitchDownloadUrl = playSwitchDownloadUrl;
    }
}
