/*
 * Saves one list of UserPlayed per login uid as Gson JSON. The key is a fixed prefix plus the uid,
 * so each account has its own list, and the logged-out uid -1 gets one too.
 */
package com.torvenix.pellanix.basecommons.utils

import app.util.ConfigUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.UserPlayed

/**
 * 本地缓存的玩过的游戏账号（小号）列表，按登录用户分开保存
 */
object Bmgame {

    private const val KEY_USER_PLAYED = "com.zhangkongapp.joke.pellanix.userPlayedList."

    @JvmStatic
    fun getUserPlayedList(): MutableList<UserPlayed> {
        val json = ConfigUtils.getString(KEY_USER_PLAYED + LoginHelper.getUid())
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        // A missing key, a JSON null or a parse failure all give an empty, mutable ArrayList,
        // never null.
        return try {
            Gson().fromJson<MutableList<UserPlayed>>(json, object : TypeToken<ArrayList<UserPlayed>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    @JvmStatic
    fun updateUserPlayedList(list: List<UserPlayed>) {
        // Overwrites the whole stored list for the current uid.
        ConfigUtils.prefs.putString(KEY_USER_PLAYED + LoginHelper.getUid(), Gson().toJson(list))
    }
}
