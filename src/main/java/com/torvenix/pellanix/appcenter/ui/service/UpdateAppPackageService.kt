/*
 * Checks installed apps for newer server versions and marks them for update. On each start, the
 * service copies AppLauncher's app map on the main thread into indexed request parameters and
 * sends them through HomeBaseRepo.listAppPackageInfo. It passes the returned map of package name
 * to candidate list to getUpdateList, which picks a flag from version codes and MD5 values and
 * calls setInfo. setInfo rewrites or creates an AppInfoCache record and queues messages on the
 * shared eventHandler, which turns them into EventBus events, while the isSend field limits each
 * getUpdateList pass to one refresh event. The service stops itself two seconds after a result or
 * failure arrives.
 */
package com.torvenix.pellanix.appcenter.ui.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService

import app.event.AppDeleteEvent
import app.download.okhttp.CommonUtils
import app.repo.HomeBaseRepo
import app.util.KvStore
import app.ui.util.RequestParams
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.android.interfaces.AnimationRefreshEvent
import app.downloader.DownloadManager
import app.download.util.AppLauncher
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

import org.greenrobot.eventbus.EventBus

class UpdateAppPackageService : Service() {

    /**
     * Set by the first setInfo call that queues a what = 1 message and cleared at the end of
     * getUpdateList, so each batch of results yields at most one AnimationRefreshEvent.
     */
    private var isSend = false

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The scope is not tied to the service, so onStartCommand returns at once and every start
        // command launches its own independent pass.
        CoroutineScope(Dispatchers.Default).launch{
            AppLauncher.init(this@UpdateAppPackageService)

            // 更新
            val postUpdateParams: MutableMap<String, String> = withContext(Dispatchers.Main){
                // Runs on the main dispatcher; the values are copied into a list so the loop
                // indexes a fixed snapshot of AppLauncher.appInfoMap.
                val infoList = ArrayList<AppInfo>(AppLauncher.appInfoMap.values)
                val length: Int = infoList.size
                Log.w("lxy_update", "开始进行请求网络更新数据 $length")
                val objectMapCommon: MutableMap<String, String> = RequestParams.getCommonParams(this@UpdateAppPackageService)
                // j counts only the apps actually sent, so indices stay contiguous: with apps A,
                // B, C where "u_B" is true, A goes to index 0 and C to index 1.
                var j = 0
                // postUpdateParams is the same map object as objectMapCommon, so the common
                // parameters and the indexed entries travel together in one map.
                val postUpdateParams: MutableMap<String, String> = objectMapCommon
                for (i in 0 until length) {
                    // Apps whose KvStore flag "u_" plus package name is true are left out of the
                    // request.
                    if (!KvStore.getBoolean("u_" + infoList.get(i).apppackagename)) {
                        objectMapCommon[("appPackageNameDtoList[" + j + "].packageName")] =
                            infoList.get(i).apppackagename ?: ""
                        objectMapCommon[("appPackageNameDtoList[" + j + "].appMD5")] =
                            infoList.get(i).appMd5 ?: ""
                        // An appid of 0 is sent as an empty string rather than "0".
                        objectMapCommon[("appPackageNameDtoList[" + j + "].appId")] =
                            if (infoList.get(i).appid == 0L) "" else infoList.get(
                                i
                            ).appid.toString()
                        j += 1

                    }
                }
                postUpdateParams
            }

            withContext(Dispatchers.Default){
                // On an error getUpdateList receives an empty map and returns at once without
                // touching any record; the stop is still scheduled.
                HomeBaseRepo.listAppPackageInfo(postUpdateParams).catch {
                   getUpdateList(java.util.HashMap())
                   // stopSelf is posted with a 2000 ms delay through eventHandler, so it runs on
                   // the handler's thread after the messages already queued by setInfo.
                   eventHandler.postDelayed({ stopSelf() }, 2000)
               }
               .collect {
                   // A null emission is treated as an empty map; each emission schedules its own
                   // stop.
                   getUpdateList(it ?: java.util.HashMap())
                   eventHandler.postDelayed({ stopSelf() }, 2000)
               }
            }
        }
        // The base Service return value is used; the launched coroutine keeps running after this
        // returns.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Decides per returned package whether, and with which flag, to mark the installed app for
     * update; only list entries at index 0 and 1 are examined, and once setInfo runs for a package
     * its remaining entries are skipped.
     */
    private fun getUpdateList(hashMap: java.util.HashMap<String, List<AppListInfo?>?>?) {

        // 处理服务器返回的更新数据结果集

        if (hashMap?.size == 0)
            // An empty map returns here and a null map returns at the entries line below; in both
            // cases isSend is left unchanged.
            return

        val entries: MutableSet<MutableMap.MutableEntry<String, List<AppListInfo?>?>> = hashMap?.entries ?: return
        for ((key, value) in entries) {

            // Keys are looked up in AppLauncher.appInfoMap; packages with no installed entry are
            // skipped.
            var installedAppInfo: AppInfo? = AppLauncher.appInfoMap[key]
            if (installedAppInfo == null)
                continue

            val entryCount = value?.size ?: 0
            var isFmFail = false  //已触发更新后不再检查后续数据

            for (k in 0 until entryCount) {
                if (isFmFail) break
                val item1 = value?.get(k)
                // Index 0 gives flag 1 only when its version code, parsed with default 0, exceeds
                // the installed one; example: installed 5, index 0 reports "7", so flag 1 is used
                // and index 1 is never read.
                if (k == 0) {
                    // 检查服务器返回的第0条数据

                    // 当前服务器里的版本号 大于本地APP的版本号
                    if (item1 != null && !TextUtils.isEmpty(item1?.packageName) && CommonUtils.parseIntOr(item1?.versionCode,0) > installedAppInfo.versioncode) {
                        setInfo(installedAppInfo, item1, 1)
                        isFmFail = true
                    } else {
                        continue
                    }
                    continue
                }

                if (k != 1) continue  // 只检查 k == 1 的情况，不满足，则 continue 继续循环

                if (item1 == null || TextUtils.isEmpty(item1?.packageName))
                    continue
                // 当前服务器里的版本号 大于本地APP的版本号
                val serverVersionCode: Int = CommonUtils.parseIntOr(item1?.versionCode,0)
                val installedAppMd5: String? = installedAppInfo.appMd5
                val localAppVersionCode: Int = installedAppInfo.versioncode

                // For index 1, flag 2 is used when the installed MD5 is empty, the server MD5 is
                // empty, or isAutoResume is set, each only for a higher server version; with both
                // MD5s present and isAutoResume off, flag 3 covers a higher version and also an
                // equal one when index 0 is null or older.
                if (installedAppMd5.isNullOrEmpty()) {
                    // 本地数据里面 md5为空走这里，
                    // 如果服务器版本号 大于本地版本号，需要更新
                    if (serverVersionCode > localAppVersionCode) {
                        setInfo(installedAppInfo, item1!!, 2)
                        isFmFail = true
                    }
                } else {
                    // 本地安装应用信息有md5
                    if (TextUtils.isEmpty(item1?.appMd5)) {

                        // 服务器里面md5为空，但是 服务器版本号 大于本地版本号，需要更新
                        if (serverVersionCode > localAppVersionCode) {
                            setInfo(installedAppInfo, item1!!, 2)
                            isFmFail = true
                        }

                    } else {
                        if (installedAppInfo.isAutoResume) {
                            // 自动更新：服务器版本号 大于本地版本号，需要更新
                            if (serverVersionCode > localAppVersionCode) {
                                setInfo(installedAppInfo, item1!!, 2)
                                isFmFail = true
                            }
                        } else {
                            if (serverVersionCode > localAppVersionCode) {
                                // 服务器版本号 大于本地版本号 即更新
                                setInfo(installedAppInfo, item1!!, 3)
                                isFmFail = true
                            } else {
                                // Example: installed versioncode 10, index 1 reports "10" and
                                // index 0 reports "9"; the versions are equal and 9 < 10, so flag
                                // 3 is set, while an index 0 of "10" leaves the app alone.
                                val item0 = value?.get(0)
                                if (serverVersionCode == localAppVersionCode) {
                                    if (item0 == null) {
                                        // 版本号一致但第0条数据不存在，需要更新
                                        setInfo(installedAppInfo, item1!!, 3)
                                        isFmFail = true
                                    } else if (CommonUtils.parseIntOr(item0?.versionCode,0) < serverVersionCode) {
                                        // 第0条数据的版本号小于服务器版本号，需要更新
                                        setInfo(installedAppInfo, item1!!, 3)
                                        isFmFail = true
                                        continue
                                    }
                                }
                                continue
                            }
                        }
                    }
                }
            }
        }
        // Reset after the whole map is processed so the next call can send one refresh message
        // again.
        isSend = false
    }

    /**
     * When AppInfoCache holds a record under the server id, that record is updated; otherwise the
     * first cached record with the same package name is updated. If none matches, the passed-in
     * info is filled with server data, added to the download manager's list and cached. flag is
     * stored in modListId.
     */
    private fun setInfo(info: AppInfo, appListInfo: AppListInfo, flag: Int) {
        var afterInfoMap: AppInfo?
        var needSend = false
        //应用信息更改成更新状态并保存
        if (AppInfoCache.contains(appListInfo.id)) {
            afterInfoMap = AppInfoCache.getAppInfo(appListInfo.id)
            //自动更新
            afterInfoMap?.isAutoResume = info.isAutoResume

            // The label is the updateapp_version string, the old version, "->" and the new
            // version; this branch rebuilds it every time, unlike the package-name branch.
            afterInfoMap?.version =  getString(R.string.updateapp_version)+info.version + "->" + appListInfo.version
            afterInfoMap?.appMd5 = appListInfo.appMd5
            afterInfoMap?.fileMd5 = "" // 置空
            // Only a null record or one not already at appstatus 3 is reset to state 7 and
            // progress 0, and only then is what = 0 sent, so an app already marked is not
            // announced again.
            if (afterInfoMap == null || afterInfoMap.appstatus != 3) {
                afterInfoMap?.appstatus = 3
                afterInfoMap?.state = 7
                afterInfoMap?.progress = 0
                needSend = true
            }
            // A gameSize of exactly 1 is replaced by the server size; any other value is kept.
            if (afterInfoMap != null && afterInfoMap.gameSize == 1L) {
                afterInfoMap.gameSize = appListInfo.size
            }
            afterInfoMap?.modListId = flag.toLong()
            afterInfoMap?.versioncode = CommonUtils.parseIntOr(appListInfo.versionCode,0)
            afterInfoMap?.modDetailsId = appListInfo.id
            afterInfoMap?.downloadUrl = appListInfo.downloadUrl

            afterInfoMap?.let { AppInfoCache.saveAppInfo(it) }
            // obj may be null here when getAppInfo returned null; eventHandler wraps it in the
            // event as it is.
            if (needSend) {
                val deleteEvent = Message()
                deleteEvent.what = 0
                deleteEvent.obj = afterInfoMap
                eventHandler.sendMessage(deleteEvent)
            }
            if (!isSend) {
                isSend = true
                val imputEvent = Message()
                imputEvent.what = 1
                imputEvent.obj = afterInfoMap
                eventHandler.sendMessage(imputEvent)
            }
        } else {
            //通过包名查找
            val values : ArrayList<AppInfo> = AppInfoCache.getAppInfoMap()?.values?.let { ArrayList(it)  }?: ArrayList()
            // The loop walks a copied list of the cache values, not the cache's own map.
            val it: MutableIterator<AppInfo> = values.iterator()
            var isHasInstall = false
            while (it.hasNext()) {
                val appInfo: AppInfo = it.next()
                if (TextUtils.equals(appListInfo.packageName, appInfo.apppackagename)) {
                    isHasInstall = true
                    afterInfoMap = AppInfoCache.getAppInfo(appInfo.appid)
                    if (afterInfoMap != null) {
                        afterInfoMap.isAutoResume = info.isAutoResume
                        // The label is added only when missing, so a record already showing the
                        // updateapp_version text is not prefixed twice.
                        if (TextUtils.isEmpty(afterInfoMap.version) ||
                            (!afterInfoMap.version?.contains(getString(R.string.updateapp_version))!!)
                        ) {

                            afterInfoMap.version = getString(R.string.updateapp_version) + info.version + "->" + appListInfo.version
                        }
                        afterInfoMap.appMd5 = appListInfo.appMd5
                        if (afterInfoMap.gameSize == 1L) {
                            afterInfoMap.gameSize = appListInfo.size
                        }
                        // A missing save path is built from the download directory,
                        // DownloadTaskHelper.buildSafeFileName of the record's name and id, and
                        // ".apk".
                        if (TextUtils.isEmpty(afterInfoMap.apksavedpath)) {
                            afterInfoMap.apksavedpath = DownloadPaths.downloadDir + DownloadTaskHelper.buildSafeFileName(
                                afterInfoMap.appname,
                                afterInfoMap.appid
                            ) + ".apk"
                        }
                        afterInfoMap.versioncode = CommonUtils.parseIntOr(appListInfo.versionCode,0)
                        afterInfoMap.modDetailsId = appListInfo.id
                        afterInfoMap.apppackagename = appListInfo.packageName
                        afterInfoMap.icon = appListInfo.icon
                        afterInfoMap.downloadUrl = appListInfo.downloadUrl
                        afterInfoMap.modListId = flag.toLong()
                        afterInfoMap.fileMd5 = ""

                        if (afterInfoMap.appstatus != 3) {
                            afterInfoMap.appstatus = 3
                            afterInfoMap.state = 7
                            afterInfoMap.progress = 0
                            needSend = true
                        }
                        AppInfoCache.saveAppInfo(afterInfoMap)
                        if (needSend) {
                            val deleteEvent = Message()
                            deleteEvent.what = 0
                            deleteEvent.obj = afterInfoMap
                            eventHandler.sendMessage(deleteEvent)
                        }
                        if (!isSend) {
                            isSend = true
                            val imputEvent = Message()
                            imputEvent.what = 1
                            imputEvent.obj = afterInfoMap
                            eventHandler.sendMessage(imputEvent)
                        }
                    }
                    // The search stops at the first package match even when getAppInfo returns
                    // null for its appid; nothing is updated then, and the new-entry branch below
                    // is skipped too.
                    break
                }
            }
            if (!isHasInstall) {
                //新增应用信息
                if (TextUtils.isEmpty(info.version) || (info.version?.contains(getString(R.string.updateapp_version)) == false)) {
                    info.version = getString(R.string.updateapp_version)+info.version + "->" + appListInfo.version
                }
                info.appMd5 = appListInfo.appMd5
                info.appstatus = 3
                info.versioncode = CommonUtils.parseIntOr(appListInfo.versionCode,0)
                info.state = 7
                info.progress = 0
                info.appid = appListInfo.id
                info.apksavedpath =
                    DownloadPaths.downloadDir + DownloadTaskHelper.buildSafeFileName(
                        appListInfo.name,
                        appListInfo.id
                    ) + ".apk"
                info.appname = appListInfo.name
                info.apppackagename = appListInfo.packageName
                info.icon = appListInfo.icon
                info.downloadUrl = appListInfo.downloadUrl
                info.modListId = flag.toLong()
                info.gameSize = appListInfo.size
                info.modDetailsId = appListInfo.id
                info.fileMd5 = ""
                DownloadTaskHelper.markModFromTags(appListInfo, info)
                // The app is appended only when no list entry has the same appid; a null manager
                // skips this step.
                val manager: DownloadManager? = BMDownloadService.getDownloadManager(applicationContext)
                if (manager != null) {
                    val downloadList: MutableList<AppInfo> = manager.downloadList
                    var exist = false
                    for (a in downloadList.indices) {
                        val listed: AppInfo = downloadList.get(a)
                        if (listed.appid == info.appid) {
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        //添加新应用到下载未安装列表
                        manager.downloadList.add(info)
                    }
                }
                //添加新应用到内存

                AppInfoCache.put(info)
                AppInfoCache.saveAppInfo(info)
                // This branch queues only the refresh message, never what = 0.
                if (!isSend) {
                    isSend = true
                    val imputEvent = Message()
                    imputEvent.what = 1
                    imputEvent.obj = info
                    eventHandler.sendMessage(imputEvent)
                }
            }
        }
    }

    companion object {

        /**
         * The no-argument Handler constructor binds to the Looper of the thread that first
         * initializes the companion, so messages queued by setInfo from a Default dispatcher
         * thread are handled there.
         */
        @SuppressLint("handlerLeak")
        val eventHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // what 0 posts an AppDeleteEvent and what 1 an AnimationRefreshEvent to EventBus's
                // default instance, both wrapping msg.obj; other codes are ignored.
                when (msg.what) {
                    0 -> {
                        val event = AppDeleteEvent(msg.obj)
                        EventBus.getDefault().post(event)
                    }
                    1 -> {
                        val event = AnimationRefreshEvent(msg.obj)
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }

    /**
     * Binding returns null, so clients can only start this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
