/*
 * Confirms that a downloaded APK was really installed, then updates its record and notifies the
 * listener. When run, it first refreshes the package name and version from the APK file, except on
 * Xiaomi devices for packages of 1 GiB or more. It then asks AppInstallChecker to prepare the
 * install if needed and polls the package manager once a second for up to 120 seconds. An install
 * counts only when the package's lastUpdateTime is later than the moment run() began. The AppInfo
 * record from AppInfoCache carries an install thread id, and this task stops as soon as another
 * thread writes its own id there.
 */
package app.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;

import com.torvenix.downframework.cache.AppInfoCache;
import app.core.download.manager.ActivityTracker;
import app.download.util.AppInstallChecker;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Notes：安装检测任务（安装完成后后端检测 应用程序已经安装并且安装时间大于启动下载时间 后 相关操作）
 */
@SuppressLint("NewApi")
public class InstallCheckTask implements Runnable {
    /**
     * Held weakly so a queued task does not keep the context alive; contextRef.get() can then
     * return null, and that null is passed straight to AppInstallChecker.
     */
    public WeakReference<Context> contextRef;
    public ActivityTracker listener;
    public String apkName;
    public String packageName;
    /**
     * Key into AppInfoCache; if no record exists for it, the first getAppstatus() call throws and
     * the final catch ends the task.
     */
    public long taskId;
    /**
     * No constructor sets this; when it is true, a confirmed install also calls onInstalled and
     * sends status 6 before status 0.
     */
    public boolean reportEnabled = false;

    /**
     * All fields must be assigned before run(); with contextRef left null, the first
     * contextRef.get() throws and the task ends in the catch block.
     */
    public InstallCheckTask() {}

    public InstallCheckTask(Context context, ActivityTracker listener, String apkName, String pkg, long taskId) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.apkName = apkName;
        this.packageName = pkg;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        try {
            AppInfo appInfo = AppInfoCache.getAppInfo(taskId);
            // Status 3 is kept; any other status is reset to 0 before checking.
            if (appInfo.getAppstatus() != 3) {
                appInfo.setAppstatus(0);
            }

            final boolean apkValid;
            boolean apkEnabled = AppInstallChecker.isEnabled();
            // Reference instant: only a lastUpdateTime strictly after it counts, so a copy of the
            // package installed earlier is not taken for the new install.
            long startTime = System.currentTimeMillis();
            if (apkEnabled) {
                apkValid = AppInstallChecker.isApkValid(apkName);
            } else {
                apkValid = false;
            }
            //小米机型仅对小于1G的安装包解析包信息
            if (!Build.MANUFACTURER.toUpperCase().contains("XIAOMI") ||
                    (Build.MANUFACTURER.toUpperCase().contains("XIAOMI") && appInfo.getGameSize() < 1024 * 1024 * 1024)) {
                //更新包名、版本号、版本编码
                AppInfo appInfoTemp = AppInstallChecker.parseAppInfo(contextRef.get(), apkName);
                if (appInfoTemp != null) {
                    appInfo.setApppackagename(appInfoTemp.getApppackagename());
                    appInfo.setVersion(appInfoTemp.getVersion());
                    appInfo.setVersioncode(appInfoTemp.getVersioncode());
                    // From here on, getPackageInfo uses the parsed name and isInstalled uses
                    // appInfo's name, which is the same value; if parsing returns null, the two
                    // names can differ.
                    packageName = appInfoTemp.getApppackagename();
                    AppInfoCache.updateAppInfo(appInfo);
                }
            }

            long installThreadId = Thread.currentThread().getId();
            // Claims the record for this thread; the wait loop compares against this id each
            // second.
            appInfo.setInstallThreadId(installThreadId);
            int waitTime = 120;
            boolean isInstalled = AppInstallChecker.isInstalled(contextRef.get(), appInfo.getApppackagename());
            PackageInfo packageInfoVir = null;
            // Snapshot taken before prepareInstall; if it already shows an update after startTime,
            // the wait loop ends at once.
            packageInfoVir = AppInstallChecker.getPackageInfo(contextRef.get(), packageName);
            // 如果apk无效或未安装，则开始准备安装
            if (!apkEnabled || !apkValid || !isInstalled) {
                if (appInfo.getAppstatus() != 3) {
                    appInfo.setAppstatus(0);
                }
                AppInstallChecker.prepareInstall(contextRef.get(), apkName);
                // 等待安装完成
                boolean installed = packageInfoVir != null && packageInfoVir.lastUpdateTime > startTime;
                // The post-decrement test runs the body at most 120 times, about two minutes; an
                // interrupt is only logged and polling continues.
                while (waitTime-- > 0 && !installed) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 已安装时，确认更新时间晚于开始时间
                    if (AppInstallChecker.isInstalled(contextRef.get(), appInfo.getApppackagename())) {
                        PackageInfo packageInfo = AppInstallChecker.getPackageInfo(contextRef.get(), packageName);
                        installed = packageInfo != null && packageInfo.lastUpdateTime > startTime;
                    }

                    // Another task wrote its own thread id into the record, so this run ends
                    // without reporting anything.
                    if (installThreadId != appInfo.getInstallThreadId()) {
                        return;
                    }
                }
            }

            // 安装后的包信息
            PackageInfo packageInfoSvc = null;
            long installsvcTime = 0;
            // If the package is not installed at all, packageInfoSvc stays null, the block below
            // is skipped and run() ends with no notification.
            if (AppInstallChecker.isInstalled(contextRef.get(), appInfo.getApppackagename())) {
                packageInfoSvc = AppInstallChecker.getPackageInfo(contextRef.get(), packageName);
                if (packageInfoSvc != null) {
                    installsvcTime = packageInfoSvc.lastUpdateTime;
                }
                // The package is installed but was not updated after startTime, or its info is
                // unavailable, so the status is left unchanged.
                if (packageInfoSvc == null || installsvcTime <= startTime) {
                    return;
                }
            }

            if (packageInfoSvc != null && installsvcTime > startTime) {
                appInfo.setAppstatus(2);
                appInfo.setIconUrl("" + System.currentTimeMillis());
                appInfo.setModListId(0);
                AppInfoCache.saveAppInfo(appInfo);
                AppInfoCache.updateAppInfo(appInfo);

                // 安装后删除安装包
                if (!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File file = new File(appInfo.getApksavedpath());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                // The listener always gets status 0, and with reporting on it gets status 6 first.
                if (reportEnabled) {
                    AppInstallChecker.onInstalled(contextRef.get(), packageName);
                    listener.notifyStatusChanged(6, appInfo);
                }
                listener.notifyStatusChanged(0, appInfo);
            }
        } catch (Exception e) {
            // Any exception, such as a missing record or a collected context, ends the task with
            // only a stack trace.
            e.printStackTrace();
        }
    }
}
