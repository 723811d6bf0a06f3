/*
 * Pairs a createTime string, kept raw and never parsed here, with an AppInfoEntity that is null
 * until set; the accessors read and write directly.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A game the user looked at, and when. */
public class BrowseHistoryEntity {
    public String createTime;
    public AppInfoEntity app;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AppInfoEntity getApp() {
        return app;
    }

    public void setApp(AppInfoEntity app) {
        this.app = app;
    }
}
