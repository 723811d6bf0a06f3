/*
 * Serializable holder for one app version record: ids, version name and code, download link and
 * its checksum, package name, size, signature, notes and publish time. All fields are public.
 * Setters exist only for id, version, versionCode, appId, remark, content and publishTime, so
 * name, icon, downloadUrl, downloadUrlMd5, packageName, size and signature can only be written
 * through the fields.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;


import org.jetbrains.annotations.Nullable;

public final class AppVersionRecordsEntity implements Serializable {
    public int id;
    @Nullable
    public String name;
    @Nullable
    public String version;
    /**
     * Kept as text, so comparing two codes as strings puts "10" before "9".
     */
    @Nullable
    public String versionCode;
    /**
     * A separate field from id; one record carries both.
     */
    public int appId;
    @Nullable
    public String icon;
    @Nullable
    public String downloadUrl;
    @Nullable
    public String downloadUrlMd5;
    @Nullable
    public String packageName;
    public long size;
    @Nullable
    public String signature;
    @Nullable
    public String remark;
    @Nullable
    public String content;
    @Nullable
    public String publishTime;


    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    public final void setVersionCode(@Nullable String versionCode) {
        this.versionCode = versionCode;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }

    @Nullable
    public final String getVersionCode() {
        return this.versionCode;
    }

    public final int getAppId() {
        return this.appId;
    }

    public final void setAppId(int appId) {
        this.appId = appId;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Nullable
    public final String getDownloadUrlMd5() {
        return this.downloadUrlMd5;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    public final long getSize() {
        return this.size;
    }

    @Nullable
    public final String getSignature() {
        return this.signature;
    }

    @Nullable
    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }

    @Nullable
    public final String getPublishTime() {
        return this.publishTime;
    }

    public final void setPublishTime(@Nullable String publishTime) {
        this.publishTime = publishTime;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }
}
