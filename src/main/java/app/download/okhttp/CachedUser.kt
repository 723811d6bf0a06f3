/*
 * Forwards the current user and the real-name, adult, age and authentication-type queries to
 * SystemUserCache without caching anything. isSwitchOff returns true whenever the config boolean
 * reads false.
 */
package app.download.okhttp

import app.util.ConfigUtils

/**
 * 当前登录用户的实名与防沉迷状态：登录与实名流程经 SystemUserCache 写入，防沉迷开关由公共配置写入
 */
object CachedUser {
    /** 独立游戏防沉迷开关未打开 */
    @JvmStatic
    fun isSwitchOff(): Boolean = !ConfigUtils.getBoolean("stand_alone_game_anti_addiction_switch")

    @JvmStatic
    fun getUser(): SystemUserCache? = SystemUserCache.getSystemUserCache()

    @JvmStatic
    fun getRealNameStatus(): Int? = SystemUserCache.companion.getCommonRealNameStatus()

    @JvmStatic
    fun getAdultStatus(): Int? = SystemUserCache.companion.getCommonAdultStatus()

    @JvmStatic
    fun getAge(): Int? = SystemUserCache.companion.getAge()

    @JvmStatic
    fun getAuthenticationType(): Int? = SystemUserCache.companion.getCommonRealNameType()
}
