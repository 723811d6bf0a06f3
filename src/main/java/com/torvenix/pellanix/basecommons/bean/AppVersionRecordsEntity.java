package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u001a\n\u0002\u0010\t\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0013\u0010\u000f\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\fR\u0013\u0010\u0011\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\fR\u0013\u0010\u0013\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\fR\u001a\u0010\u0015\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0006\"\u0004\b\u0017\u0010\bR\u0013\u0010\u0018\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\fR\u0013\u0010\u001a\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\fR\u001c\u0010\u001c\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\f\"\u0004\b\u001e\u0010\u000eR\u001c\u0010\u001f\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\f\"\u0004\b!\u0010\u000eR\u0013\u0010\"\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\fR\u0014\u0010$\u001a\u00020%X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010'R\u001c\u0010(\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\f\"\u0004\b*\u0010\u000eR\u001c\u0010+\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\f\"\u0004\b-\u0010\u000e\u00a8\u0006."}, d2 = {"Lcom/torvenix/pellanix/basecommons/bean/AppVersionRecordsEntity;", "Ljava/io/Serializable;", "()V", "appId", "", "getAppId", "()I", "setAppId", "(I)V", "content", "", "getContent", "()Ljava/lang/String;", "setContent", "(Ljava/lang/String;)V", "downloadUrl", "getDownloadUrl", "downloadUrlMd5", "getDownloadUrlMd5", "icon", "getIcon", "id", "getId", "setId", "name", "getName", "packageName", "getPackageName", "publishTime", "getPublishTime", "setPublishTime", "remark", "getRemark", "setRemark", "signature", "getSignature", "size", "", "getSize", "()J", "version", "getVersion", "setVersion", "versionCode", "getVersionCode", "setVersionCode", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AppVersionRecordsEntity implements Serializable {
    public int id;
    @Nullable
    public String name;
    @Nullable
    public String version;
    @Nullable
    public String versionCode;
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
