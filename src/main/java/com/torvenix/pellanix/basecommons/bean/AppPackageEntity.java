/*
 * Holds the install data of one Android package as a Serializable bean. It covers the owning app
 * id, the package name, two download addresses each with its own MD5 string, a signature, the size
 * as both a number and a text, and the version as a name and a code. The fields are public and the
 * accessors add no checks.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The Android package of a game: where to download it and what it is. */
public class AppPackageEntity implements Serializable {
    public int appId;
    public String packageName;
    /**
     * downloadUrl and speedUrl each have their own MD5 field, so a caller verifying a file must
     * pair the hash with the address it actually used.
     */
    public String downloadUrl;
    public String downloadUrlMd5;
    public String speedUrl;
    public String speedUrlMd5;
    public String signature;
    /**
     * size is a long and sizeStr a separate string; nothing keeps them consistent, so one can
     * change without the other.
     */
    public long size;
    public String sizeStr;
    public String version;
    /**
     * versionCode is held as a String, so comparing versions needs parsing first; plain string
     * order puts "10" before "9".
     */
    public String versionCode;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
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

    public String getDownloadUrlMd5() {
        return downloadUrlMd5;
    }

    public void setDownloadUrlMd5(String downloadUrlMd5) {
        this.downloadUrlMd5 = downloadUrlMd5;
    }

    public String getSpeedUrl() {
        return speedUrl;
    }

    public void setSpeedUrl(String speedUrl) {
        this.speedUrl = speedUrl;
    }

    public String getSpeedUrlMd5() {
        return speedUrlMd5;
    }

    public void setSpeedUrlMd5(String speedUrlMd5) {
        this.speedUrlMd5 = speedUrlMd5;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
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
}
