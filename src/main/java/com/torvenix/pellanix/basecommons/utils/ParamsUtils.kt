package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.ui.util.RequestParams

/**
 * 请求参数
 */
object ParamsUtils {
    /** 公共参数加登录用户（userId、token） */
    @JvmStatic
    fun getCommonParams(context: Context): MutableMap<String, String> = RequestParams.getCommonParams(context)

    /** 公共参数：设备与应用的参数，登录后加上 userId、token（同 getCommonParams） */
    @JvmStatic
    fun getPublicParams(context: Context): MutableMap<String, String> = RequestParams.getCommonParams(context)

    /** 同 getCommonParams，值可放任意类型 */
    @JvmStatic
    fun getObjectParams(context: Context): MutableMap<String, Any> = RequestParams.getObjectParams(context)
}
