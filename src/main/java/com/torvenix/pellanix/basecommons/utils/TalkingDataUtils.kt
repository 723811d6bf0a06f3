/*
 * Sends an event to TalkingData. A non-null label goes into the parameter map under the event id
 * itself; a null label sends an empty map.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import com.tendcloud.tenddata.TalkingDataSDK

/** 统计事件上报 */
object TalkingDataUtils {
    @JvmStatic
    fun onEvent(context: Context, eventId: String, label: String?) {
        val params = HashMap<String, Any>()
        if (label != null) params[eventId] = label
        TalkingDataSDK.onEvent(context, eventId, params)
    }
}
