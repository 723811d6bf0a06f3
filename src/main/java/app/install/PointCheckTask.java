/*
 * Polls AppInstallChecker.checkPoints every five seconds for as long as it answers true, within a
 * time budget of 120 seconds or minute × 60. The first false answer ends polling as a failure. If
 * answers stay true until the budget runs out, the listener gets status 4 with the current cached
 * record. Like InstallCheckTask, it writes its thread id into the AppInfo and quits once another
 * thread takes that id.
 */
package app.install;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import app.util.BmLog;
import com.torvenix.downframework.cache.AppInfoCache;
import app.core.download.manager.ActivityTracker;
import app.download.util.AppInstallChecker;

/**
 * Notes：获取分数检测任务
 */
public class PointCheckTask implements Runnable {
    public Context context;
    public String packageName;
    public long taskId;
    /**
     * Budget in seconds. Example: minute 3 gives 180 seconds, so at most 36 polls of five seconds
     * each.
     */
    public int remainingTime = 120;
    public ActivityTracker listener;
    public AppInfo appInfo;

    public PointCheckTask(Context context, String packageName, long taskId, int minute, ActivityTracker listener) {
        this.context = context;
        this.packageName = packageName;
        if (minute != 0) {
            this.remainingTime = minute * 60;
        }
        this.listener = listener;
        this.taskId = taskId;
        // Falls back to an empty AppInfo when the cache has no entry, so run() can store the
        // thread id without a null check.
        appInfo = new AppInfo();
        if (AppInfoCache.getAppInfo(taskId) != null) {
            appInfo = AppInfoCache.getAppInfo(taskId);
        }
    }

    @Override
    public void run() {
        BmLog.logText("yyb", "start pointCheck……");
        long t2 = Thread.currentThread().getId();
        appInfo.setInstallThreadId(t2);

        // 查询结果为true时继续轮询，直到超时；查询结果为false时结束
        boolean isNewUser = false;
        // With a null package the loop never runs, isNewUser stays false and only the failure is
        // logged.
        boolean hasPackage = packageName != null;
        long delayTime = 5000;
        while (hasPackage && remainingTime > 0) {
            try {
                //每隔5秒查询一次
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isNewUser = AppInstallChecker.checkPoints(context, packageName);
            // Checked after each query: if another task has taken the record, this one returns
            // without notifying.
            if (appInfo.getInstallThreadId() != Thread.currentThread().getId()) {
                return;
            }
            // A false answer stops polling at once and counts as failure; true answers keep
            // polling.
            if (!isNewUser) {
                break;
            } else {
                // The budget drops by the sleep length; from 120 that gives 24 polls, plus the
                // time each query takes.
                remainingTime -= 5;//递减五秒
                BmLog.logText("yyb", "runMinute = " + remainingTime);
            }
        }
        // True only when every query answered true until the budget reached zero.
        if (isNewUser) {
            BmLog.logText("yyb", "成功获取积分");
            // Re-reads the cache so the listener gets the current record rather than the one
            // captured in the constructor; this local shadows the field.
            AppInfo appInfo = new AppInfo();
            if (AppInfoCache.getAppInfo(taskId) != null) {
                appInfo = AppInfoCache.getAppInfo(taskId);
            }
            listener.notifyStatusChanged(4, appInfo);
        } else {
            BmLog.logText("yyb", "获取积分失败");
        }
    }
}
