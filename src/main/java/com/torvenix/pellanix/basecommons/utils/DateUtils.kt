/*
 * Compares two millisecond times by year and day of year in the device's default time zone.
 */
package com.torvenix.pellanix.basecommons.utils

import java.util.Calendar

/**
 * 日期工具
 */
object DateUtils {
    /** 两个毫秒时间是否同一天（本地时区） */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        // Comparing day of year alone would match, for example, day 40 of two different years.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }
}
