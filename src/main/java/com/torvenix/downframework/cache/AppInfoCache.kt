/*
 * Keeps one AppInfo per appId in a process-wide map that is filled from a JSON file on first
 * access and written back whole after every put or remove. put, save, saveAppInfo and
 * updateAppInfo all end in put, and remove and removeAppInfo end in remove. Each read goes through
 * records(), which does the one-time load.
 */
package com.torvenix.downframework.cache

import app.base.ContextHolder
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ExclusionStrategy
import com.google.gson.reflect.TypeToken
import com.lidroid.xutils.db.annotation.Transient
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.utils.DownloadPath
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 下载记录表（按 appId），保存在应用目录的 download_records.json 里，下次启动时读回
 * （@Transient 的字段只在运行时有效，不保存；上次退出时还在下载的任务读回为暂停）
 */
object AppInfoCache {
    private const val FILE_NAME = "download_records.json"

    private val infos = ConcurrentHashMap<Long, AppInfo>()
    /**
     * Next record id. load raises it past the highest id it reads, so ids 3 and 7 in the file make
     * it 8.
     */
    private val nextId = AtomicLong(1)
    @Volatile
    private var loaded = false

    private val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Transient::class.java) != null
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }).create()

    private fun file(): File? = ContextHolder.getAppContext()?.let { File(it.filesDir, FILE_NAME) }

    private fun records(): ConcurrentHashMap<Long, AppInfo> {
        if (!loaded) {
            // loaded is checked again under the lock so that two threads cannot both load. Without
            // a Context, loaded stays false and a later call tries again. Records put in the
            // meantime are kept unless the file has the same appId.
            synchronized(this) {
                // 应用还没起来（没有 Context）时先不读，等下次
                val file = file()
                if (!loaded && file != null) {
                    load(file)
                    loaded = true
                }
            }
        }
        return infos
    }

    private fun load(file: File) {
        if (!file.exists()) return
        try {
            val list: List<AppInfo>? = gson.fromJson(file.readText(), object : TypeToken<List<AppInfo>>() {}.type)
            list?.forEach {
                if (it.state in 0..2) {
                    it.state = 4
                }
                if (it.id >= nextId.get()) {
                    nextId.set(it.id + 1)
                }
                infos[it.appid] = it
            }
        } catch (e: Exception) {
            // A file that fails to parse leaves the table as it was read up to that point, and it
            // is not read again. The next store writes over it.
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun store() {
        val file = file() ?: return
        try {
            // The whole table is rewritten each time. A failed write is only logged, and the
            // change stays in memory.
            file.writeText(gson.toJson(ArrayList(infos.values)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun contains(appId: Long): Boolean = records().containsKey(appId)

    /** 该游戏有下载记录 */
    @JvmStatic
    fun isValid(appId: Long): Boolean = contains(appId)

    @JvmStatic
    fun getAppInfo(appId: Long): AppInfo? = records()[appId]

    /** 登记或更新一条记录；新记录分配记录 id（AppInfo 按 id 判等） */
    @JvmStatic
    fun put(info: AppInfo) {
        val records = records()
        // An id of 0 marks a new record, and a record with an existing appId replaces the old one.
        if (info.id == 0L) {
            info.id = nextId.getAndIncrement()
        }
        records[info.appid] = info
        store()
    }

    @JvmStatic
    fun save(info: AppInfo) = put(info)

    @JvmStatic
    fun saveAppInfo(info: AppInfo) = put(info)

    @JvmStatic
    fun updateAppInfo(info: AppInfo) = put(info)

    @JvmStatic
    fun remove(info: AppInfo) {
        records().remove(info.appid)
        store()
    }

    @JvmStatic
    fun removeAppInfo(info: AppInfo) = remove(info)

    /**
     * Returns a copy. getAppInfos and getAppInfoMap hand out the live map, and changes made
     * through it reach the file only on the next put or remove.
     */
    @JvmStatic
    fun getAll(): List<AppInfo> = ArrayList(records().values)

    /** 记录表本身（appId → AppInfo） */
    @JvmStatic
    fun getAppInfos(): ConcurrentHashMap<Long, AppInfo> = records()

    @JvmStatic
    fun getAppInfoMap(): ConcurrentHashMap<Long, AppInfo> = records()

    /** 安装包目录 */
    @JvmStatic
    val apkDir: String
        get() = DownloadPath.APK_DIR

    /** 有记录时换成记录中的对象（保存着下载状态），否则原样返回 */
    @JvmStatic
    fun refreshAppInfo(info: AppInfo): AppInfo = records()[info.appid] ?: info
}
