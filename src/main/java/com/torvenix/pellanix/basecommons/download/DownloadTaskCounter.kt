/*
 * Counts cached app entries whose state is 2 or lower, recomputing the count on every call.
 */
package com.torvenix.pellanix.basecommons.download

import com.torvenix.downframework.cache.AppInfoCache

/**
 * 进行中的下载任务数（等待、下载中、暂停）
 */
object DownloadTaskCounter {
    @JvmStatic
    fun getCount(): Int = AppInfoCache.getAll().count { it.state <= 2 }
}
