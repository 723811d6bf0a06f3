/*
 * Carries the AppInfo of the task whose package was handed on; the field and getAppInfo give the
 * same value.
 */
package app.core.download.model.event;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * 下载通知：用户点了安装，安装包交给了系统安装界面
 */
public class InstallCompleteEvent {
    public final AppInfo appInfo;

    public InstallCompleteEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
