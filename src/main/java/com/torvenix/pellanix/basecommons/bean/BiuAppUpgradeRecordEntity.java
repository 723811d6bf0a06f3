/*
 * Describes one uploaded upgrade of an app: package identity, version strings, a download address
 * with its MD5 and signature strings, size, texts and screenshots. Seven fields (id, createTime,
 * stateStr, downloadUrl, downloadUrlMd5, signature, size) have getters only and can be set just
 * through their public fields. Nothing here checks the MD5 or signature against a download; they
 * are only carried.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;
import java.util.List;

public class BiuAppUpgradeRecordEntity implements Serializable {
    public int id;
    public long appId;
    public String createTime;
    public String stateStr;
    public String downloadUrl;
    public String downloadUrlMd5;
    public String signature;
    /**
     * size is a long and sizeStr a separate string; neither is derived from the other, so both
     * must be set to stay consistent.
     */
    public long size;
    public String name;
    public String icon;
    public String packageName;
    public String version;
    /**
     * versionCode is a String, so comparing versions as strings misorders them:
     * "10".compareTo("9") is negative because '1' sorts before '9'; parse to a number before
     * comparing.
     */
    public String versionCode;
    public String features;
    public String introduction;
    public String updateContent;
    public String sizeStr;
    /**
     * Null until set; getAppScreenshots returns this same list, so changes made through the
     * returned list show up in the bean.
     */
    public List<AppScreenshotsEntity> appScreenshots;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public List<AppScreenshotsEntity> getAppScreenshots() {
        return appScreenshots;
    }

    public void setAppScreenshots(List<AppScreenshotsEntity> appScreenshots) {
        this.appScreenshots = appScreenshots;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadUrlMd5() {
        return downloadUrlMd5;
    }

    public String getSignature() {
        return signature;
    }

    public long getSize() {
        return size;
    }
}
