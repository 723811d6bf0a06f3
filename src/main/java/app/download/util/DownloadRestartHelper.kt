/*
 * Resets an app's cached download record to a fresh, not-installed state with progress 0, then
 * dispatches it again through InstallDispatcher.
 */
package app.download.util

import android.content.Context
import app.download.manager.InstallDispatcher
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 重新下载：丢掉已下载的部分，从头开始
 */
object DownloadRestartHelper {

    @JvmStatic
    fun restartDownload(context: Context, info: AppInfo) {
        val record = AppInfoCache.refreshAppInfo(info)
        record.appstatus = 0
        record.state = -1
        record.progress = 0
        record.isResetUrl = true
        if (info !== record) {
            // When the record is a separate object, the caller's URL and MD5 are copied in, so the
            // new download uses them rather than the record's.
            record.downloadUrl = info.downloadUrl
            record.fileMd5 = info.fileMd5
        }
        InstallDispatcher.getInstance().dispatch(context, record, true)
    }
}
