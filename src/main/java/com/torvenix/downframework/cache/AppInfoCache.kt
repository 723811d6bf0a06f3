package com.torvenix.downframework.cache

import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 内存中的下载任务表（按 appId）
 */
object AppInfoCache {
    private val infos = ConcurrentHashMap<Long, AppInfo>()

    @JvmStatic
    fun contains(appId: Long): Boolean = infos.containsKey(appId)

    @JvmStatic
    fun getAppInfo(appId: Long): AppInfo? = infos[appId]

    @JvmStatic
    fun put(info: AppInfo) {
        infos[info.appid] = info
    }

    @JvmStatic
    fun getAll(): List<AppInfo> = ArrayList(infos.values)
}
