/*
 * Reads the selected sub-account, stored as Gson JSON under a fixed prefix plus the login uid.
 */
package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.util.ConfigUtils
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.ChildUserInfoBean

/**
 * 当前选中的小号，按登录用户保存在本地
 */
object ChildUserInfoManager {

    private const val KEY_CURRENT_CHILD = "com.zhangkongapp.joke.pellanix.currentChildUser."

    /**
     * 读取本地保存的当前小号；未登录或没有保存时返回 null
     */
    @JvmStatic
    fun getCurrentChildSync(context: Context): ChildUserInfoBean? {
        val uid = LoginHelper.getUid()
        // When logged out (uid -1), returns null without reading any key.
        if (uid == -1L) {
            return null
        }
        val json = ConfigUtils.getString(KEY_CURRENT_CHILD + uid)
        if (json.isNullOrEmpty()) {
            return null
        }
        // Malformed JSON is printed and gives null, the same result as having nothing saved.
        return try {
            Gson().fromJson(json, ChildUserInfoBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
