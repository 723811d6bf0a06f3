/*
 * Formats millisecond values as text. Timestamps go through a new SimpleDateFormat on each call,
 * using the device's default time zone. Durations are shown as whole hours and minutes.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 时间文本 */
object DateFormatUtil {

    /** 同一个对象, 供 DateFormatUtil.instance.xxx 的写法 */
    @JvmField
    val instance: DateFormatUtil = this

    /** 毫秒时间戳 -> "yyyy-MM-dd HH:mm:ss" */
    @JvmStatic
    fun formatDate(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(timeMillis))

    @JvmStatic
    fun formatTime(timeMillis: Long): String = formatDate(timeMillis)

    /** 时长 (毫秒) -> "x小时y分钟" / "y分钟" */
    @JvmStatic
    fun formatDuration(durationMillis: Long): String {
        // Integer division drops seconds: 5,430,000 ms is 90 minutes, giving 1小时30分钟. Anything
        // under a minute gives 0分钟.
        val minutes = durationMillis / 60_000L
        val hours = minutes / 60
        return if (hours > 0) "${hours}小时${minutes % 60}分钟" else "${minutes}分钟"
    }
}
