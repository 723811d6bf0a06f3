/*
 * Installs a downloaded package through one shared instance. A missing path or file only shows a
 * toast. Otherwise, a cached record whose appstatus is not 3 is set to 1, and then
 * AppInstallChecker.prepareInstall gets the path.
 */
package app.download.manager;

import android.content.Context;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;

import java.io.File;

import app.download.util.AppInstallChecker;
import app.util.ToastHelper;

/**
 * 安装下载好的安装包：记录标为安装中（appstatus 1），打开系统安装界面
 */
public class ApkInstaller {

    private static final ApkInstaller INSTANCE = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    public void install(Context context, String apkPath, String packageName, long size, long appId) {
        if (apkPath == null || !new File(apkPath).exists()) {
            ToastHelper.showToast(context, "文件不存在，请重新下载");
            return;
        }
        // If appId has no cached record, the status change is skipped but the install still goes
        // ahead.
        AppInfo record = AppInfoCache.getAppInfo(appId);
        if (record != null && record.getAppstatus() != 3) {
            record.setAppstatus(1);
        }
        AppInstallChecker.prepareInstall(context, apkPath);
    }
}
