/*
 * Reads channel info by opening the installed APK as a zip file and parsing the JSON in its
 * META-INF/channel entry.
 */
package com.torvenix.pellanix.basecommons.utils.channel

import android.content.Context
import org.json.JSONObject
import java.util.zip.ZipFile

/**
 * 渠道信息：渠道包在 APK 的 META-INF/channel 里写入 {"channel": ..., "extraInfo": ...}；没有时返回 null
 */
object ChannelReader {
    private const val ENTRY = "META-INF/channel"

    class ChannelInfo(val channel: String?, val extraInfo: String?)

    @JvmStatic
    fun getChannelInfo(context: Context): ChannelInfo? {
        return try {
            ZipFile(context.applicationInfo.sourceDir).use { zip ->
                val entry = zip.getEntry(ENTRY) ?: return null
                val text = zip.getInputStream(entry).bufferedReader().use { it.readText() }
                val json = JSONObject(text)
                // A key absent from the JSON gives a null field rather than an empty string.
                ChannelInfo(json.optString("channel", null), json.optString("extraInfo", null))
            }
        } catch (e: Exception) {
            // Any failure, such as an unreadable APK or invalid JSON, also gives null.
            null
        }
    }
}
