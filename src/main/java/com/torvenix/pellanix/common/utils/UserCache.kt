/*
 * Builds a fresh CurrentUser snapshot from the ConfigUtils values stored under the SystemUserCache
 * keys, each time getCurrentUser is called. A snapshot does not follow later changes to those
 * values.
 */
package com.torvenix.pellanix.common.utils

import android.text.TextUtils
import app.download.okhttp.SystemUserCache
import app.util.ConfigUtils

/**
 * 当前登录用户：读登录流程经 SystemUserCache 写入的登录状态、token、用户 id 与未读标记
 */
object UserCache {

    class CurrentUser(
        val id: Long,
        val token: String?,
        private val loginStatus: Boolean,
        private val unReadReply: Boolean,
        private val unReadReplyCount: Boolean
    ) {
        /**
         * A true stored flag with a null or "" token still counts as signed out.
         */
        fun isLogin(): Boolean = loginStatus && !TextUtils.isEmpty(token)

        /** 有未读回复 */
        fun hasRedPoint(): Boolean = unReadReply

        /** 有新的未读回复数 */
        fun hasNewRedPoint(): Boolean = unReadReplyCount
    }

    /**
     * Always builds an instance despite the nullable return type; a missing id becomes 0.
     */
    @JvmStatic
    fun getCurrentUser(): CurrentUser? = CurrentUser(
        ConfigUtils.getLong(SystemUserCache.KEY_ID) ?: 0L,
        ConfigUtils.getString(SystemUserCache.KEY_TOKEN),
        ConfigUtils.getBoolean(SystemUserCache.KEY_LOGIN_STATUS),
        ConfigUtils.getBoolean(SystemUserCache.KEY_UNREADREPLY_STATUS),
        ConfigUtils.getBoolean(SystemUserCache.KEY_UNREADREPLY_COUNT)
    )
}
