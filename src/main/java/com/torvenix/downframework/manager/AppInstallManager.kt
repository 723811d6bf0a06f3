package com.torvenix.downframework.manager

import android.content.Context
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Install reports already sent in this process (app id to the reported action, so an install is
 * reported once per download), and the hand-over of finished downloads to the installer.
 */
class AppInstallManager private constructor() {

    val reportedMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /** Hands a finished download to the installer (a missing apk resets the record instead). */
    fun install(context: Context, appInfo: AppInfo) {
        DownloadTaskHelper.checkFileAndInstall(appInfo, context, appInfo)
    }

    companion object {
        private val instance = AppInstallManager()

        @JvmStatic
        fun getInstance(): AppInstallManager = instance
    }
}
