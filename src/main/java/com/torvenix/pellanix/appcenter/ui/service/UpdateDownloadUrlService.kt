/*
 * Started service that collects the downloader's task list, builds one request entry per task with
 * its app id, version code and current link, and posts them all as a JSON list through
 * HomeBaseRepo. The reply either updates link info in DownloadManager or resets its list, and the
 * service stops itself after the reply, after a flow error, or at once when there are no tasks.
 */
package com.torvenix.pellanix.appcenter.ui.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import app.repo.HomeBaseRepo
import app.ui.util.RequestParams
import app.ui.util.JsonUtils
import app.downloader.DownloadManager
import com.torvenix.downframework.service.BMDownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 更新下载链接服务
 */
class UpdateDownloadUrlService : Service() {


    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // service 被开启后回调
    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 将需要检测下载链接的应用，筛选出来
        val downlist = BMDownloadService.getInstance(applicationContext).getDownloadList()
        // With a null or empty task list no request is sent and the service stops straight away.
        if (downlist != null && downlist.size > 0) {
            val list =  arrayListOf<MutableMap<String, Any>>()
            for (downInfo in downlist) {
                // 跳过状态为 7 的下载任务
                if (downInfo.state == 7) {
                    continue
                }
                val  resetAppInfo =HashMap<String, Any>()
                // When historyId is positive the two ids are swapped in the entry, e.g. historyId
                // 12 and appid 5 give appId=12 and historyId=5.
                if (downInfo.historyId > 0) {
                    resetAppInfo["appId"] = downInfo.historyId
                    resetAppInfo["historyId"] = downInfo.appid
                } else {
                    resetAppInfo["appId"] = downInfo.appid
                }
                var versionCode = downInfo.versioncode
                resetAppInfo["versionCode"] = versionCode

                /**
                 * sign 非空且不为 "0" 时，使用 speedUrl 字段
                 */
                if (downInfo.sign != "0" && !TextUtils.isEmpty(downInfo.sign)) {
                    resetAppInfo["speedUrl"] = downInfo.downloadUrl
                } else {
                    resetAppInfo["downloadUrl"] = downInfo.downloadUrl
                }

                list.add(resetAppInfo)
            }

            val map = RequestParams.getCommonParams(applicationContext)
            // All entries travel as a single JSON string under checkDownloadUrlList, alongside the
            // common request params.
            map["checkDownloadUrlList"] = JsonUtils.toJson(list)
            // The scope is created here and not kept, so nothing cancels the request if the
            // service is destroyed first.
            CoroutineScope(Dispatchers.Main).launch {
                HomeBaseRepo.listResetUrlLinkAppInfo(map)
                    .catch { stopSelf() }
                    .collect {
                        // A null or empty reply leads to resetList instead of updateUrlInfo.
                        if (it != null && it.size > 0) {
                            DownloadManager.getInstance().updateUrlInfo(it)
                        } else {
                            DownloadManager.getInstance().resetList()
                        }
                        // stopSelf runs for each collected value, so the service ends once the
                        // reply is handled.
                        stopSelf()
                    }
            }
        } else {
            stopSelf()
        }

        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // resend the check.
        return Service.START_NOT_STICKY
    }
}
