/*
 * Restarts a failed app download from the download manager. retryDownload records an analytics
 * event and checks connectivity. It then tells the user whether Wi-Fi or mobile data will be used
 * and passes the AppInfo through AppIdValidator and on to InstallDispatcher via restartDownload.
 * Without a network it only shows a toast, and nothing is dispatched.
 */
package app.forum.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvenix.downframework.data.entity.AppInfo;

import app.download.okhttp.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import purchase.dialog.validator.AppIdValidator;
import app.download.manager.InstallDispatcher;

/**
 * 重新下载
 */
public class DownloadRetry {
    public static void retryDownload(Context mContext, AppInfo mDownloadInfo) {
        TalkingDataBuilder.onEventWithParam(mContext, "下载管理器_重新下载", mDownloadInfo.getAppname());
        if (NetworkUtils.isNetworkAvailable()) {
            if (isWifiConnected(mContext)) {
                ToastHelper.showToast(mContext, "当前正在使用wifi进行重新下载");
            } else {
                ToastHelper.showToast(mContext, "当前正在使用流量进行重新下载");
            }
            // prepareRetry runs before restartDownload, so whatever it changes on the AppInfo is
            // in place before reactivate reads it.
            AppIdValidator.prepareRetry(mDownloadInfo);
            restartDownload(mContext, mDownloadInfo);
        } else {
            ToastHelper.showToast(mContext, "网络还没准备好，清先连接网络");
        }
    }

    /**
     * 重新获取 appInfo，将状态置为 0 后重新提交下载
     */
    public static void restartDownload(Context mContext, AppInfo mDownloadInfo) {
        // The AppInfo returned by reactivate, not the one passed in, is the one that is reset and
        // dispatched.
        final AppInfo arg = AppIdValidator.reactivate(mDownloadInfo);
        arg.setAppstatus(0);
        InstallDispatcher.getInstance().dispatch(mContext, arg, true);

    }

    /**
     * 当前网络是否是wifi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method reports it as not Wi-Fi.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }
}
