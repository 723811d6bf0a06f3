/*
 * Keeps cached download records in line with package install and uninstall broadcasts. On an add,
 * each cached record with the same package name is marked status 2 and state 5, saved, and
 * announced through EventBus; two exact package names also raise their own events. Removals are
 * handled 1000 ms later through a Handler message, and a replace broadcast in that window sets
 * packageReplaced, which makes the delayed handler skip once. The removal handler drops launcher
 * and record entries, posts an uninstall report, and posts MODLocalAddAppEvent when no record was
 * removed. register() and unregister() must be called with the same context.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.ApkUninstallReportEvent;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.InstallAppEvent;
import com.torvenix.downframework.data.entity.InstallPlugEvent;
import com.torvenix.downframework.data.entity.InstallSandboxEvent;
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent;
import com.torvenix.downframework.data.entity.UnInstallAppEvent;
import com.torvenix.downframework.data.entity.UnSandboxEvent;

import androidx.annotation.NonNull;

import app.event.AppDeleteEvent;
import app.download.okhttp.CacheManager;
import app.base.vm.BaseApplication;
import app.download.util.AppLauncher;
import permission.AllFilesAccessUtils;
import com.torvenix.downframework.cache.AppInfoCache;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PackageReceiver extends BroadcastReceiver {
    /**
     * Set by a replace broadcast and cleared by the next delayed removal message, so only one
     * removal is skipped; it stays set until such a message arrives.
     */
    public boolean packageReplaced = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            String packageName = (String) msg.obj;
            // A package update arrives as a removal followed by an add and a replace; because
            // removal is deferred, the replace flag lets the update skip uninstall handling.
            if (packageReplaced) {
                packageReplaced = false;
                return;
            }

            if (!TextUtils.isEmpty(packageName)) {
                AppLauncher.getCachedItems().remove(packageName);
                if (AllFilesAccessUtils.instance.hasAllFilesAccess(BaseApplication.baseApplication)) {
                    File dir = new File(AppInfoCache.getApkDir());
                    if (dir.exists()) {
                        // The report id is looked up by package name in a cache stored in the APK
                        // directory; this runs only with all-files access and when that directory
                        // exists.
                        String report_id = CacheManager.Companion.getCache(dir).getAsString(packageName);
                        EventBus.getDefault().post(new ApkUninstallReportEvent(report_id, packageName));
                    }
                }
                ConcurrentHashMap<Long, AppInfo> ls = AppInfoCache.getAppInfoMap();
                List<AppInfo> arr = new ArrayList<>(ls.values());
                // Set only when at least one record is actually removed.
                boolean b = false; //(是否匹配到包名)
                for (int i = 0; i < arr.size(); i++) {
                    AppInfo appInfo = arr.get(i);
                    if (appInfo.getApppackagename() != null) {
                        if (appInfo.getApppackagename().equals(packageName)) {
                            // Records with a non-zero mod list id in state 5, the state set on
                            // install below, are kept as they are.
                            if (appInfo.getModListId() != 0 && appInfo.getState() == 5) {
                                //什么也不做
                            } else {
                                // Only records with no speed edition and sign "0" are removed;
                                // other matches are kept and do not count as removed.
                                if (!appInfo.getHasSpeedEdition() && "0".equals(appInfo.getSign())) {
                                    AppInfoCache.removeAppInfo(appInfo);
                                    appInfo.setState(-1);
                                    EventBus.getDefault().post(new AppDeleteEvent(appInfo));
                                    EventBus.getDefault().post(new UnInstallAppEvent(appInfo));
                                    b = true;
                                }
                            }

                        }

                    }
                }
                // Runs when no record matched or every match was kept.
                if (!b) {
                    EventBus.getDefault().post(new MODLocalAddAppEvent(packageName));
                }
            }
        }
    };

    /**
     * Also drops any pending delayed removal messages, so handleMessage does not run after
     * unregistering.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())){
            if (intent == null || intent.getData() == null) {
                return;
            }
            //安装
            String packageName= intent.getData().getSchemeSpecificPart();
            if(TextUtils.isEmpty(packageName)){
                return;
            }
            ConcurrentHashMap<Long, AppInfo> appInfoMap = AppInfoCache.getAppInfoMap();
            List<AppInfo> arr = new ArrayList<>(appInfoMap.values());
            // Every matching record is updated, so duplicate entries for one package each get
            // their own events.
            for (int i = 0; i < arr.size(); i++) {
                AppInfo appInfo = arr.get(i);
                if (appInfo.getApppackagename() != null) {
                    if (appInfo.getApppackagename().equals(packageName)) {
                        EventBus.getDefault().post(new InstallAppEvent(appInfo));

                        //查询广播接收到应用安装的数据 设置其安装包状态
                        appInfo.setAppstatus(2);
                        appInfo.setState(5);
                        appInfo.setTimeseconds(0);

                        AppInfoCache.saveAppInfo(appInfo);
                        AppInfoCache.updateAppInfo(appInfo);
                        EventBus.getDefault().post(new AppDeleteEvent(appInfo));
                    }
                }
            }
            // These exact-name checks post their events whether or not any cached record matched.
            if(TextUtils.equals("com.pellanix.virtual",packageName)){
                EventBus.getDefault().post(new InstallSandboxEvent(true));
            }
            if(TextUtils.equals("com.virtual.aibox",packageName)){
                EventBus.getDefault().post(new InstallPlugEvent(true));
            }
        }else if("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())){
            if (intent == null || intent.getData() == null) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.obj = intent.getData().getSchemeSpecificPart();
            // Deferred by 1000 ms so that a following replace broadcast can cancel it through
            // packageReplaced.
            handler.sendMessageDelayed(msg, 1000);

            //卸载
            String packageName= intent.getData().getSchemeSpecificPart();
            if(!TextUtils.isEmpty(packageName)){
                // The sandbox removal event is posted only on a real uninstall, when
                // EXTRA_REPLACING is false, and not during an update.
                if(TextUtils.equals("com.pellanix.virtual",packageName)
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)){
                    EventBus.getDefault().post(new UnSandboxEvent());
                }
            }
        }else if("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())){
            packageReplaced = true;
        }
    }


    /**
     * 生成一个用于监听包管理器活动的意图过滤器
     *
     */
    public IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, and a filter with no data scheme does not
        // match intents that carry data.
        intentFilter.addDataScheme("package");
        return intentFilter;
    }

    /**
     * 注册一个用于监听包管理器活动的广播接收器
     *
     */
    public void register(Context context) {
        // Registers on this context; unregister(context) must use the same one.
        context.registerReceiver(this, createIntentFilter());
    }


}
