/*
 * Reads the id, avatar and nickname of the cached user, but only while its loginStatus is true.
 */
package com.torvenix.pellanix.basecommons.utils

import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache

/**
 * 当前登录用户的信息；未登录时 uid 为 -1
 */
object LoginHelper {

    /**
     * A cached user whose loginStatus is false counts as no user, so getUid falls back to -1 and
     * the other getters return null.
     */
    private fun loggedInUser(): SystemUserCache? {
        val user = UserInfoCache.CachedIdentifiers.getInstance()
        return if (user != null && user.loginStatus) user else null
    }

    @JvmStatic
    fun getUid(): Long = loggedInUser()?.id ?: -1L

    @JvmStatic
    fun getAvatar(): String? = loggedInUser()?.headPortrait

    @JvmStatic
    fun getNickname(): String? = loggedInUser()?.nikeName
}
