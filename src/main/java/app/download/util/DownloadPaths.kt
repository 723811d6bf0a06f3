/*
 * Exposes the apk directory from DownloadPath under several property names, checks saved files,
 * and formats byte counts in 1024-based units.
 */
package app.download.util

import android.text.TextUtils
import com.torvenix.downframework.utils.DownloadPath
import java.io.File
import java.util.Locale

/**
 * 安装包的保存目录与大小显示
 */
object DownloadPaths {

    /** 安装包目录（以 / 结尾） */
    @JvmStatic
    val downloadPath: String
        get() = DownloadPath.APK_DIR

    /**
     * apkDir, downloadDir and SAVE_PATH all return DownloadPath.APK_DIR, read again on each
     * access.
     */
    @JvmStatic
    val apkDir: String
        get() = downloadPath

    @JvmStatic
    val downloadDir: String
        get() = downloadPath

    @JvmStatic
    val SAVE_PATH: String
        get() = downloadPath

    /** 文件存在 */
    @JvmStatic
    fun exists(path: String?): Boolean = !TextUtils.isEmpty(path) && File(path!!).exists()

    /** 安装包还在且不是空文件 */
    @JvmStatic
    fun isValid(path: String?): Boolean = exists(path) && File(path!!).length() > 0

    /** 字节数显示为 B/K/M/G，如 1536 → "1.50K"，5242880 → "5.00M"；0 或负数为 "0M" */
    @JvmStatic
    fun formatSize(size: Long): String = when {
        // Zero and negative sizes print as "0M", not "0B".
        size <= 0 -> "0M"
        // For example, 1023 prints as "1023B".
        size < 1024 -> size.toString() + "B"
        // Division is in Float and Locale.CHINA fixes '.' as the separator. 1048575 bytes falls in
        // this branch, yet prints "1024.00K" once rounded.
        size < 1024L * 1024 -> String.format(Locale.CHINA, "%.2fK", size / 1024f)
        size < 1024L * 1024 * 1024 -> String.format(Locale.CHINA, "%.2fM", size / 1024f / 1024f)
        else -> String.format(Locale.CHINA, "%.2fG", size / 1024f / 1024f / 1024f)
    }

    /** 游戏包大小，同 formatSize */
    @JvmStatic
    fun formatGameSize(size: Long): String = formatSize(size)
}
