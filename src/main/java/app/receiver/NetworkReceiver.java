/*
 * Reacts to connectivity broadcasts for the download manager. On a transition to connected, it
 * schedules a pass 4000 ms later that restarts tasks in state 3 or 4, skipping tasks not allowed
 * on mobile data when only mobile is up. When Wi-Fi is lost, it shows at most one pause toast if
 * any task is in state 0, 1 or 2. The per-instance connected flag stops repeated connect
 * broadcasts from being handled twice. The static flags block a second pending pass and repeat
 * disconnect toasts until the pass finishes. pausedOnDisconnect re-arms connect handling when
 * Wi-Fi arrives after a mobile-only pass.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import app.download.okhttp.SettingsPrefs;
import app.downloader.DownloadManager;
import app.core.download.manager.DownloadTask;
import app.downloader.lib.exception.DownloadException;

import java.util.List;

public class NetworkReceiver extends BroadcastReceiver {

    //是否已处理过网络连接的标志
    public boolean connected = false;
    /**
     * Static and shared by all instances; it is cleared after one disconnect toast and set again
     * only at the end of a restart pass.
     */
    public static boolean allowDisconnectNotice = true;   //允许断开连接提示
    public Toast toast = null;
    /**
     * Static guard that is false while a pass is pending; a connect broadcast inside the 4000 ms
     * window returns early, after it has already set connected.
     */
    public static boolean allowWifiDownload = true;
    /**
     * Fetched again from BMDownloadService at each use.
     */
    public DownloadManager downloadService;

    //仅移动网络连接时置为true，之后连上wifi时重新处理连接
    public boolean pausedOnDisconnect = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("LJW","--网络状态变化--");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);

        final NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // With no Wi-Fi NetworkInfo nothing is handled, and the next broadcast is treated as a
        // fresh connect.
        if(wifiInfo == null){
            connected = false;
            return;
        }

        // Wi-Fi arriving after a mobile-only pass clears connected, so the block below runs again
        // and picks up the tasks skipped on mobile data.
        if(pausedOnDisconnect && wifiInfo.isConnected()){
            pausedOnDisconnect = false;
            connected = false;
        }
        // Only a not-handled-to-connected transition enters here; when connected is already true
        // and Wi-Fi is down, the else branch runs even if mobile data is up.
        if(!connected && (wifiInfo.isConnected() || (mobileInfo != null && mobileInfo.isConnected()))){
            //需要连接网络时执行

            Log.i("LJW","--网络状态变化--网络已连接");
            connected = true;
            if(!allowWifiDownload) return;
            synchronized (NetworkReceiver.class) {
                Log.i("LJW", "wifi已连接，开始下载");
                allowWifiDownload = false;


                    // The pass runs 4000 ms later on this broadcast's thread. It reads the Wi-Fi
                    // and mobile state again when it runs.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        final NetworkInfo curMobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        final NetworkInfo curWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        downloadService = BMDownloadService.getDownloadManager(context);

                        List<AppInfo> downloadAppS = downloadService.getAllTasks();
                        if (downloadAppS != null && downloadAppS.size() > 0) {
                            for (AppInfo app : downloadAppS) {
                                if (app != null) {
                                    if(app.getAppstatus()!= 2){
                                        //仅移动网络连接时，跳过不满足移动网络下载条件的任务
                                        if ((curWifi == null || !curWifi.isConnected())
                                                && null != curMobile && curMobile.isConnected()
                                                && (SettingsPrefs.isDownloadWifi(context) || !app.isIs4GDownload())) {
                                            // Example: with only mobile up, the Wi-Fi-only setting
                                            // off and is4G true, the task is not skipped and is
                                            // restarted; turning the setting on skips it.
                                            continue;
                                        }
                                        Log.i("lxy", "time:" + System.currentTimeMillis() + "  ," + app.getAppname() + "::::" + app.getState());
                                        // Only states 3 and 4 are restarted, and auto-rename tasks
                                        // are left alone.
                                        if (app.getState() == 3 || app.getState() == 4) {
                                            if(!app.isAutoRename()) {
                                                try {
                                                    ReceiverCallback callback = new ReceiverCallback(NetworkReceiver.this);
                                                    if(app.getTaskEntity()!=null){
                                                        // Clears the entity's Wi-Fi-to-mobile flag before
                                                        // the restart.
                                                        app.getTaskEntity().setWifiToMobile(false);
                                                    }
                                                    // Each restarted task gets its own ReceiverCallback,
                                                    // whose methods are all empty, so nothing here
                                                    // follows its progress.
                                                    DownloadTask task = new DownloadTask(callback, app);
                                                    downloadService.startTask(app, task);
                                                } catch (DownloadException e) {
                                                    // A failure to start one task is logged and the loop
                                                    // moves on to the next.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                }

                            }
                        }
                        //只连接了移动网络时，记录该状态
                        if ((curWifi == null || !curWifi.isConnected())
                                && null != curMobile && curMobile.isConnected()) {
                            // Arms the Wi-Fi check at the top of onReceive for the next broadcast.
                            pausedOnDisconnect = true;
                        }
                        // Both static flags reopen only when the delayed pass has run.
                        allowWifiDownload = true;
                        allowDisconnectNotice = true;
                    }, 4000);

            }
        }else if(!wifiInfo.isConnected()){
            //需要断开网络时执行
            Log.i("LJW","--网络状态变化--网络断开");
            // Reset so that the next connect broadcast runs the restart logic again.
            connected = false;

            // This branch only shows a toast and logs; it does not change any task here.
            if(!allowDisconnectNotice) return;
            allowDisconnectNotice = false;
            downloadService = BMDownloadService.getDownloadManager(context);

            List<AppInfo> downloadAppS = downloadService.getAllTasks();
            if(downloadAppS != null && downloadAppS.size() > 0){
                for(AppInfo app : downloadAppS) {
                    // The first task in state 0, 1 or 2 picks the message by its is4G flag, and
                    // the break limits it to one toast.
                    if (app.getState() == 2 || app.getState() == 1 || app.getState() == 0) {
                        if(app.isIs4GDownload()){
                            showToast(context,"网络已断开，已为您暂停下载");
                        }else{
                            showToast(context,"wifi已断开，已为您暂停下载");
                        }

                        break;
                    }
                }
            }

            Log.i("LJW","wifi已断开，已为您暂停下载1111");
        }
    }

    /**
     * Reuses a single Toast, so a repeated notice replaces the text instead of queuing a new
     * toast.
     */
    private void showToast(Context context,String text) {
        if (toast != null){
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.show();
        }
    }

}
