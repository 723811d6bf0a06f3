/*
 * Data holder for one app entry, with public fields plus matching getters and setters, so it can
 * be filled either way. name has no accessors and is reached only through the field. Fields keep
 * the types they arrive in; versionCode in particular is text and must be parsed before a numeric
 * comparison, since "10" sorts before "9" as strings.
 */
package com.torvenix.pellanix.download.bean;

import java.util.List;

/** The server's current version of an installed app (for the update check). */
public class AppListInfo {
    public long id;
    public String name;
    public String packageName;
    public String version;
    public String versionCode;
    public String downloadUrl;
    public String appMd5;
    /**
     * Null until set; nothing here creates an empty list. Each Tag carries only its startWay text.
     */
    public List<Tag> tagList;
    /**
     * A long, so sizes past 2 GB still fit.
     */
    public long size;
    public String icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public static class Tag {
        public String startWay;

        public String getStartWay() {
            return startWay;
        }

        public void setStartWay(String startWay) {
            this.startWay = startWay;
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
