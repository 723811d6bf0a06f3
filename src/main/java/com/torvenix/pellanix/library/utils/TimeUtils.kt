package com.torvenix.pellanix.library.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtils {
    /** 两个毫秒时间是否同一天（按本地日期 yyyy-MM-dd 比较） */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date(time1)) == format.format(Date(time2))
    }
}
