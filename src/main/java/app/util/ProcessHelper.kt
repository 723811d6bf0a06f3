/*
 * Finds the current process name and decides whether it is the app's main process. getProcessName
 * caches its answer in processName. It tries Application.getProcessName first and, when that gives
 * nothing, scans the running processes for the caller's pid.
 */
package app.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

/**
 * 根据pid获取当前进程的名字，一般就是当前app的包名
 */
object ProcessHelper {

    @JvmField
    var processName: String? = null

    /**
     * Returns null when context is null, when the system gives no process list, or when no entry
     * has this pid.
     */
    private fun findProcessNameByPid(context: Context?): String? {
        if (context == null) return null
        var result: String? = null
        val processList: List<RunningAppProcessInfo>?
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        processList = activityManager.runningAppProcesses
        if (null != processList) {
            for (appProcess in processList) {
                if (appProcess.pid == myPid) {
                    result = appProcess.processName
                    break
                }
            }
        }
        return result
    }

    fun getProcessName(context: Context?): String? {
        // A null or empty name is never treated as cached, so each call retries both lookups until
        // one of them yields text.
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }
        processName = getApplicationProcessName()
        return if (!TextUtils.isEmpty(processName)) {
            processName
        } else {
            processName = findProcessNameByPid(context)
            processName
        }
    }

    fun isMainProcess(context: Context): Boolean {
        return if (!TextUtils.isEmpty(context.packageName)) {
            // An app's default process is named after its package, so any other process name, or a
            // null one, gives false.
            context.packageName == getProcessName(context)
        } else false
    }

    /**
     * Application.getProcessName() 仅在 API 28 及以上可用，更低版本返回 null
     */
    fun getApplicationProcessName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            null
        }
    }
}
