package com.torvenix.pellanix.appcenter.data.bean.home;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** A game listed under a home entry; downloadAppInfo is built from its app and package when the list is shown. */
public class BmAppSubInfoEntity extends AppInfoEntity {
    public AppInfo downloadAppInfo;

    public AppInfo getDownloadAppInfo() {
        return downloadAppInfo;
    }

    public void setDownloadAppInfo(AppInfo downloadAppInfo) {
        this.downloadAppInfo = downloadAppInfo;
    }
}
