package com.torvenix.pellanix.common.utils

import android.content.Context
import app.download.okhttp.SettingsPrefs

/** 设置页的开关 */
object SettingUtils {

    /** 是否显示消息数字 */
    @JvmStatic
    fun isShowMessageNumber(context: Context): Boolean = SettingsPrefs.isMessageDisplay(context)

    /** WiFi 下是否自动下载更新包 */
    @JvmStatic
    fun isWifiAutoDownload(context: Context): Boolean = SettingsPrefs.INSTANCE.isAppDownloadWifi(context)
}
