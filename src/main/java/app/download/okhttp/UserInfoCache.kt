/*
 * Gathers static accessors for device identifiers and the user agent, each stored in ConfigUtils
 * under a fixed key, and thin wrappers over SystemUserCache for the current user, login state,
 * real-name data and age. getInstance(context) returns the shared default CacheManager, while the
 * no-argument getInstance returns the current SystemUserCache, so the two overloads yield
 * different types. The real-name getters fall back to other stored values when SystemUserCache has
 * none. isFastClick gates clicks for the whole process through one shared timestamp.
 */
package app.download.okhttp

import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.core.base.config.AppConfig
import app.util.ArouterUtils
import app.util.ConfigUtils

/**
 * 设备标识 (imei/oaid/vaid/aaid, UA) 的缓存, 与 SystemUserCache 同一组 key;
 * getInstance(context) 为按 key 存取的磁盘缓存.
 */
class UserInfoCache {

    companion object CachedIdentifiers {
        // the same keys as SystemUserCache
        private const val KEY_IMEI = "com.huanxing.sbtools.Imei"
        private const val KEY_OAID = "com.zhangkongapp.joke.pellanix.bamenOaid"
        private const val KEY_VAID = "com.zhangkongapp.joke.pellanix.bamenVaid"
        private const val KEY_AAID = "com.zhangkongapp.joke.pellanix.bamenAaid"
        private const val KEY_USER_AGENT = "com.zhangkongapp.joke.pellanix.userAgent"

        /** 同一个对象, 供 UserInfoCache.Companion / companion / cachedIdentifiers 的写法 */
        @JvmField
        val Companion: CachedIdentifiers = this

        @JvmField
        val companion: CachedIdentifiers = this

        @JvmField
        val cachedIdentifiers: CachedIdentifiers = this

        /** 当前用户的八门豆数量 (赚豆中心读到后记下) */
        @JvmStatic
        var bamenPeas: Int = 0

        /**
         * Returns the same object as CacheManager.getInstance(context), which is shared per cache
         * directory.
         */
        @JvmStatic
        fun getInstance(context: Context): CacheManager = CacheManager.getInstance(context)

        @JvmStatic
        fun getImei(): String? = ConfigUtils.getString(KEY_IMEI)

        /**
         * Each setter writes through ConfigUtils.prefs under the same key that its getter reads
         * with ConfigUtils.getString.
         */
        @JvmStatic
        fun setImei(imei: String?) = ConfigUtils.prefs.putString(KEY_IMEI, imei)

        /** 设备 id 即缓存的 imei */
        @JvmStatic
        fun getDeviceId(): String? = getImei()

        @JvmStatic
        fun getOaid(): String? = ConfigUtils.getString(KEY_OAID)

        @JvmStatic
        fun setOaid(oaid: String?) = ConfigUtils.prefs.putString(KEY_OAID, oaid)

        @JvmStatic
        fun getVaid(): String? = ConfigUtils.getString(KEY_VAID)

        @JvmStatic
        fun setVaid(vaid: String?) = ConfigUtils.prefs.putString(KEY_VAID, vaid)

        @JvmStatic
        fun getAaid(): String? = ConfigUtils.getString(KEY_AAID)

        @JvmStatic
        fun setAaid(aaid: String?) = ConfigUtils.prefs.putString(KEY_AAID, aaid)

        @JvmStatic
        fun getUserAgent(): String? = ConfigUtils.getString(KEY_USER_AGENT)

        @JvmStatic
        fun setUserAgent(userAgent: String?) =
            ConfigUtils.prefs.putString(KEY_USER_AGENT, userAgent)

        /**
         * Read live from the platform (for example "13"); nothing is stored.
         */
        @JvmStatic
        fun getOsVersion(): String? = Build.VERSION.RELEASE

        /** 当前用户 (登录信息存于 ConfigUtils) */
        @JvmStatic
        fun getUserInfo(): SystemUserCache? = SystemUserCache.getSystemUserCache()

        /**
         * Unlike getInstance(context), this returns the user, not a CacheManager.
         */
        @JvmStatic
        fun getInstance(): SystemUserCache? = getUserInfo()

        /** 把改过的当前用户写回 */
        @JvmStatic
        fun setInstance(cache: SystemUserCache) = SystemUserCache.companion.putSystemUserCache(cache)

        @JvmStatic
        fun getCurrentUser(): SystemUserCache? = getUserInfo()

        @JvmStatic
        fun getUser(): SystemUserCache? = getUserInfo()

        @JvmStatic
        fun loadUserCache(): SystemUserCache? = getUserInfo()

        /** 未登录时打开登录页, 返回 true (调用方就此停下) */
        @JvmStatic
        fun needLogin(): Boolean {
            // A missing user and a user whose loginStatus is false are both treated as logged out.
            if (getUserInfo()?.loginStatus == true) return false
            ArouterUtils.navigateTo("/userCenter/LoginActivity")
            return true
        }

        /** 已登录 */
        val isLoggedIn: Boolean
            get() = getUserInfo()?.loginStatus == true

        /** 当前账号的登录方式 (2: 用户名密码) */
        @JvmStatic
        fun setLoginType(type: Int) = ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.loginType", type)

        /** 当前用户换了手机号 */
        @JvmStatic
        fun updatePhone(phone: String?) = SystemUserCache.companion.putTel(phone)

        /** 实名认证状态 (1、2 为已认证或审核中)；模块实名未查过 (0) 时为登录时用户详情的实名标记 */
        @JvmStatic
        fun getRealNameState(): Int? = SystemUserCache.companion.getCommonRealNameStatus()?.takeIf { it != 0 }
            ?: ConfigUtils.getInteger(SystemUserCache.KEY_REALNAME_AUTHENTICATION)

        /** 实名状态（1 已实名，2 需重新认证），与 getRealNameState 同一存储 */
        var realNameStatus: Int?
            get() = getRealNameState()
            set(value) {
                // A null assignment is ignored and the old value kept. Writing 0 stores 0, which
                // the getter treats as unchecked, so it falls back to the login-time real-name
                // flag.
                value?.let { SystemUserCache.companion.putCommonRealNameStatus(it) }
            }

        /** 实名认证类型 */
        @JvmStatic
        fun getAuthenticationType(): Int? = SystemUserCache.getCommonRealNameType()

        /** 同 getAuthenticationType，可写（认证页回传） */
        var authenticationType: Int?
            @JvmName("authenticationTypeValue") get() = getAuthenticationType()
            set(value) {
                // A null assignment is ignored; otherwise the getter reads back the same stored
                // real-name type.
                value?.let { SystemUserCache.companion.putCommonRealNameType(it) }
            }

        /** 公共实名认证类型, 未存时为未认证 */
        @JvmStatic
        fun getCommonRealNameType(): Int =
            SystemUserCache.getCommonRealNameType() ?: AppConfig.REAL_NAME_UNVERIFIED

        /** 实名认证的年龄, 未存时为 0 */
        @JvmStatic
        fun getAge(): Int? = SystemUserCache.companion.getAge() ?: 0

        /**
         * One timestamp serves the whole process, so quick taps on two different buttons also
         * block each other; 0 means no click has passed yet.
         */
        private var lastClickTime = 0L

        /** 连击判断: 距上一次放行的点击不足 500ms 时为 true (这次点击应忽略) */
        @JvmStatic
        fun isFastClick(): Boolean {
            // elapsedRealtime is monotonic, so changing the wall clock cannot widen or shorten the
            // window.
            val now = SystemClock.elapsedRealtime()
            // Example: a click at 1000 ms passes; one at 1300 ms returns true without moving the
            // timestamp; one at 1550 ms passes because 550 ms have gone by since 1000.
            if (lastClickTime != 0L && now - lastClickTime < 500L) return true
            lastClickTime = now
            return false
        }
    }
}
