/*
 * Works out the apk directory from the application context on each read and creates it if needed.
 */
package com.torvenix.downframework.utils

import com.torvenix.pellanix.basecommons.base.ApplicationHolder
import java.io.File

/**
 * 下载目录
 */
object DownloadPath {
    /** 安装包目录（以 / 结尾） */
    @JvmStatic
    val APK_DIR: String
        get() {
            val context = ApplicationHolder.getContext()
            // Uses app-specific external storage, or internal files when getExternalFilesDir
            // returns null.
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "apk")
            dir.mkdirs()
            return dir.absolutePath + File.separator
        }
}
