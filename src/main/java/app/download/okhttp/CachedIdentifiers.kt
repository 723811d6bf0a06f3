/*
 * Builds a fresh snapshot of the current user's id and sign status on each getInstance call,
 * returning null when SystemUserCache has no user, and writes the red-dot flag through
 * ConfigUtils.
 */
package app.download.okhttp

import app.util.ConfigUtils

/**
 * 当前用户缓存的标识: 用户 id 与签到状态 (取自 SystemUserCache), 以及消息红点是否显示的标记。
 */
class CachedIdentifiers private constructor(
    @JvmField val id: Long,
    private val signStatus: Boolean
) {

    fun getSignStatus(): Boolean = signStatus

    companion object {
        private const val KEY_SHOW_RED_POINT = "com.zhangkongapp.joke.pellanix.showRedPoint"

        @JvmStatic
        fun getInstance(): CachedIdentifiers? {
            val cache = SystemUserCache.getSystemUserCache() ?: return null
            // The sign status is read from ConfigUtils under SystemUserCache's key, separately
            // from the cache object that supplies the id.
            return CachedIdentifiers(cache.id, ConfigUtils.getBoolean(SystemUserCache.KEY_SIGN_STATUS))
        }

        @JvmStatic
        fun setShowRedPoint(show: Boolean) {
            ConfigUtils.putBoolean(KEY_SHOW_RED_POINT, show)
        }
    }
}
