/*
 * Singleton that receives activity lifecycle events through its dispatch methods, counts started
 * activities to keep a foreground flag, and relays events to one LifecycleListener. Start, pause
 * and destroy are relayed only when isMainProcess returns true, and start is also limited to one
 * relay per 2000 ms. Resume and stop are always relayed. A null listener silently drops every
 * event. setListener can replace the listener at any time.
 */
package app.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BuildCompat;

import app.lifecycle.LifecycleListener;

import java.util.List;

public class AppLifecycleMonitor {

    /**
     * Volatile so other threads see the latest value. It is set on start and cleared when the last
     * started activity stops.
     */
    public volatile boolean foreground = false;

    /**
     * Raised by dispatchStart and lowered by dispatchStop. The foreground flag is derived from it
     * on each stop.
     */
    private int startedCount = 0;

    public boolean isForeground() {
        return foreground;
    }


    public LifecycleListener listener;

    /**
     * Time of the last relayed start. It starts at 0, so the first start always passes the 2000 ms
     * check.
     */
    public long lastStartMillis;

    //---- 单例-------------------------------------
    public static volatile AppLifecycleMonitor instance = null;

    /**
     * Double-checked locking: the volatile field lets a second thread see the constructed instance
     * without taking the lock.
     */
    public static AppLifecycleMonitor getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleMonitor.class) {
                if (instance == null) {
                    instance = new AppLifecycleMonitor();
                }
            }
        }

        return instance;
    }

    public void dispatchAppCreate(Application app) {
        if (listener != null) {
            listener.onAppCreate(app);
        }
    }

    public void dispatchStart(Activity activity) {
        // Counted for every process, even when the start is not relayed.
        startedCount++;
        foreground = true;

        if (isMainProcess(activity.getApplication())) {
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime - lastStartMillis;
            // Example: a start at 10,000 ms is relayed. One at 11,500 ms gives 1500, is dropped
            // and leaves lastStartMillis alone. One at 12,100 ms then gives 2100 and is relayed.
            if (intervalTime > 2000) {
                if (listener != null) {
                    listener.onActivityStart(activity);
                }
                // Reads the clock again after the listener returns, so time spent in
                // onActivityStart pushes the next window later.
                lastStartMillis = System.currentTimeMillis();
            }
        }

    }

    /**
     * True when the current process name equals the package name. The name is looked up through
     * ActivityManager before the version check.
     */
    private boolean isMainProcess(Application application) {
        String packname = application.getPackageName();
        int myPid = android.os.Process.myPid();
        Context applicationContex = application.getApplicationContext();
        String processname = getProcessName(applicationContex, myPid);

        // When BuildCompat.isAtLeastQ() returns true, the process name is not consulted and every
        // process counts as main.
        if (BuildCompat.isAtLeastQ()) {
            return true;
        } else {
            if (TextUtils.isEmpty(processname)) {
                return false;
            }
            return processname.equals(packname);
        }
    }

    /**
     * Scans the running processes for a matching pid. Returns null when the list is null or empty
     * or when no pid matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        if (runningApps.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                try {
                    if (procInfo.pid == pid) {
                        return procInfo.processName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void dispatchPause(Activity activity) {
        // Only the main-process check gates pause. There is no time limit as there is on start.
        if (isMainProcess(activity.getApplication())) {
            if (listener != null) {
                listener.onActivityPause(activity);
            }
        }

    }
    public void dispatchResume(Activity activity) {
        if (listener != null) {
            listener.onActivityResume(activity);
        }

    }
    public void dispatchStop(Activity activity) {
        startedCount--;
        // Example: A starts (1), B starts (2), A stops (1, still foreground), then B stops (0,
        // background).
        foreground = startedCount > 0;
        if (listener != null) {
            listener.onActivityStop(activity);
        }

    }


    public void dispatchDestroy(Activity activity) {
        if (isMainProcess(activity.getApplication())) {
            if (listener != null) {
                listener.onActivityDestroy(activity);
            }
        }
    }

    /**
     * Replaces any earlier listener and logs the current process id.
     */
    public void setListener(LifecycleListener listener) {
        Log.w("dev",android.os.Process.myPid()+"--");
        this.listener = listener;
    }
}
