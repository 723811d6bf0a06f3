package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.ui.util.RequestParams
import app.util.PublicParamsUtils

/**
 * 请求参数
 */
object ParamsUtils {
    /** 公共参数加登录用户（userId、token） */
    @JvmStatic
    fun getCommonParams(context: Context): MutableMap<String, String> = RequestParams.getCommonParams(context)

    /** 只有设备与应用的公共参数（未登录也可用） */
    @JvmStatic
    fun getPublicParams(context: Context): MutableMap<String, String> =
        HashMap(PublicParamsUtils.buildBaseParams(context))

    /** 同 getCommonParams，值可放任意类型 */
    @JvmStatic
    fun getObjectParams(context: Context): MutableMap<String, Any> = RequestParams.getObjectParams(context)
}
