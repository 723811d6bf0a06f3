package com.torvenix.downframework.cache

import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 下载记录表（按 appId）
 */
object AppInfoCache {
    private val infos = ConcurrentHashMap<Long, AppInfo>()
    private val nextId = AtomicLong(1)

    @JvmStatic
    fun contains(appId: Long): Boolean = infos.containsKey(appId)

    @JvmStatic
    fun getAppInfo(appId: Long): AppInfo? = infos[appId]

    /** 登记或更新一条记录；新记录分配记录 id（AppInfo 按 id 判等） */
    @JvmStatic
    fun put(info: AppInfo) {
        if (info.id == 0L) {
            info.id = nextId.getAndIncrement()
        }
        infos[info.appid] = info
    }

    /** 该游戏有下载记录 */
    @JvmStatic
    fun isValid(appId: Long): Boolean = contains(appId)

    @JvmStatic
    fun save(info: AppInfo) = put(info)

    @JvmStatic
    fun remove(info: AppInfo) {
        infos.remove(info.appid)
    }

    @JvmStatic
    fun getAll(): List<AppInfo> = ArrayList(infos.values)

    /** 记录表本身（appId → AppInfo） */
    @JvmStatic
    fun getAppInfos(): ConcurrentHashMap<Long, AppInfo> = infos

    /** 有记录时换成记录中的对象（保存着下载状态），否则原样返回 */
    @JvmStatic
    fun refreshAppInfo(info: AppInfo): AppInfo = infos[info.appid] ?: info
}
