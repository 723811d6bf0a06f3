/*
 * Forwards named events to Umeng's MobclickAgent, with or without a label.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * 统计事件上报（友盟统计）
 */
object StatisticsUtils {
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, label: String) {
        MobclickAgent.onEvent(context, eventId, label)
    }
}
