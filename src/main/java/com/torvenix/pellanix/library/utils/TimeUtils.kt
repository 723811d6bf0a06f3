package com.torvenix.pellanix.library.utils

import com.torvenix.pellanix.basecommons.utils.DateUtils

/**
 * 时间工具
 */
object TimeUtils {
    /** 两个毫秒时间是否同一天（本地时区） */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = DateUtils.isSameDay(time1, time2)
}
