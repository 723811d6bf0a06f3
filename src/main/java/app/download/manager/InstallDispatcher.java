/*
 * Decides what a download button does for one AppInfo, testing in this order: installed (open),
 * downloading (pause), downloaded with its file present (install through ApkInstaller). Anything
 * else starts or resumes through the download service's manager. getInstance and instance return
 * the same shared object, and install() just calls dispatch().
 */
package app.download.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import java.io.File;

import app.download.okhttp.NetworkUtils;
import app.download.util.AppInstallChecker;
import app.downloader.DownloadManager;
import app.util.ToastHelper;

/**
 * 下载按钮的动作：按任务状态打开应用、暂停、安装或开始（继续）下载
 */
public class InstallDispatcher {

    private static final InstallDispatcher INSTANCE = new InstallDispatcher();

    public static InstallDispatcher getInstance() {
        return INSTANCE;
    }

    public static InstallDispatcher instance() {
        return INSTANCE;
    }

    /**
     * @param checkNetwork 开始下载前检查网络，没有网络时提示并不下载
     */
    public void dispatch(Context context, AppInfo info, boolean checkNetwork) {
        if (info == null) {
            return;
        }
        // Fetched before the checks, though only the pause and start paths use it.
        DownloadManager manager = BMDownloadService.getDownloadManager(context);
        int state = info.getState();
        // 已安装（没有待装的更新包）：打开
        if (info.getAppstatus() == 2) {
            if (!AppInstallChecker.openApp(context, info.getApppackagename())) {
                ToastHelper.showToast(context, "无法打开该应用");
            }
            return;
        }
        // 下载中：暂停
        if (state >= DownloadManager.STATE_WAITING && state <= DownloadManager.STATE_LOADING) {
            try {
                manager.stopTask(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            return;
        }
        // 已下载：安装
        if (state == DownloadManager.STATE_SUCCESS && !TextUtils.isEmpty(info.getApksavedpath())
                && new File(info.getApksavedpath()).exists()) {
            ApkInstaller.getInstance().install(context, info.getApksavedpath(), info.getApppackagename(),
                    info.getGameSize(), info.getAppid());
            return;
        }
        // 其余（未下载、失败、暂停、安装包已删除）：开始下载
        if (checkNetwork && !NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showToast(context, "网络不可用，请检查网络设置");
            return;
        }
        // A finished task whose file is gone, or a task in state 8, restarts from zero with a
        // fresh URL instead of resuming.
        if (state == DownloadManager.STATE_SUCCESS || state == 8) {
            info.setProgress(0);
            info.setResetUrl(true);
        }
        // This is checked even when checkNetwork is false; off Wi-Fi, the task is flagged as a
        // mobile-data download.
        if (!NetworkUtils.isWifiConnected()) {
            info.setIs4GDownload(true);
        }
        manager.startTask(info);
    }

    public void install(Context context, AppInfo info, boolean checkNetwork) {
        dispatch(context, info, checkNetwork);
    }
}
