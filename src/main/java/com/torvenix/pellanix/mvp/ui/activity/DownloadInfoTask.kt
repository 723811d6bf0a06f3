/*
 * Builds the download record for the app described by an AppInfoEntity and starts its download
 * through the main activity. A cached AppInfo is reused when the cache reports it valid for the
 * app id. Otherwise a fresh one is filled from the entity's app and Android package fields. Either
 * record then goes through the same start call.
 */
package com.torvenix.pellanix.mvp.ui.activity

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import app.download.okhttp.CommonUtils
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.cache.AppInfoCache

// 构建 AppInfo，并启动下载
class DownloadInfoTask(
    private val entity: AppInfoEntity,
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        val app = entity.app
        // A missing app or id falls back to 0, so the cache lookup, stored appid and file name all
        // use 0.
        val appid = (app?.id ?: 0).toLong()
        val info = if (AppInfoCache.isValid(appid)) {
            AppInfoCache.getAppInfo(appid)
        } else {
            AppInfo().also { ai ->
                ai.sign = "0"
                ai.downloadUrl = entity.androidPackage?.downloadUrl
                ai.appname = entity.app?.name
                // The saved path is the APK directory, then a file name built from the app name
                // and id, then ".apk".
                ai.apksavedpath =
                    DownloadPaths.apkDir + DownloadTaskHelper.buildSafeFileName(
                        entity.app?.name,
                        appid
                    ) + ".apk"
                ai.icon = entity.app?.icon
                ai.appid = appid
                ai.apppackagename = entity.androidPackage?.packageName
                // The version code is parsed with 0 as the fallback value.
                ai.versioncode = CommonUtils.parseIntOr(entity.androidPackage?.versionCode, 0)
            }
        }
        DownloadTaskHelper.startDownloadWithTrack(activity, info, false)
    }
}
