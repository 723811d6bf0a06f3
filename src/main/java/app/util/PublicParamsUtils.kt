/*
 * Builds the request parameter maps sent with API calls. They hold fixed platform, product and
 * terminal values, a channel from DeviceInfoUtil, device identifiers, user credentials from
 * SystemUserCache and a signature from SignUtils. Each signing builder sets the shared timestamp
 * field to the current time in seconds and writes time, token and userId, with some also writing
 * auth. It then signs whatever the map holds at that moment, so keys added after the sign call
 * fall outside the signature. Each call returns a new map, and only buildTimedSignParams uses a
 * LinkedHashMap that keeps insertion order.
 */
package app.util

import android.content.Context
import app.base.vm.BaseApplication
import android.content.res.Configuration
import app.download.okhttp.SystemUserCache
import app.ui.util.AndroidIdUtils

class PublicParamsUtils {
    companion object {
        /**
         * Seconds since the epoch, overwritten by every signing builder just before it writes
         * "time".
         */
        private var timestamp: Long = 0

        /**
         * For time-signature dependent parameters
         * 构建基于时间戳的签名相关参数
         */
        fun buildTimedSignParams(context: Context?): Map<String, String> {
            val params = linkedMapOf<String, String>()
            timestamp = System.currentTimeMillis() / 1000
            params["time"] = timestamp.toString()
            val cachedInfo = SystemUserCache.getSystemUserCache()
            // With no cached user, the token is an empty string, while userId below becomes the
            // text "null" because toString is called on a null id.
            val token = cachedInfo?.token ?: ""
            params["token"] = token
            params["userId"] = SystemUserCache.getSystemUserCache()?.id.toString()
            // The signature covers only time, token and userId here; the platform, product,
            // terminal and channel entries are added afterwards and are not signed.
            val sign = SignUtils.getSign(params)
            params["sign"] = sign
            params["platformId"] = "1"
            params["productId"] = "42"
            params["terminal"] = "android"
            params["statisticsNo"] = DeviceInfoUtil.getChannelForMode(context)
            return params
        }

        /**
         * Basic device parameters
         * 基础设备信息参数
         */
        fun buildBaseParams(context: Context?): Map<String, String> {
            val params = hashMapOf<String, String>()

            params["platformId"] = "1"
            params["productId"] = "42"
            params["terminal"] = "android"
            params["statisticsNo"] = DeviceInfoUtil.getChannelForMode(context)
            val androidId = AndroidIdUtils.getAndroidId(context)
            params["deviceCode"] = androidId
            // A null context yields size 0, so the device is reported as a phone with "1"; large
            // and extra-large layouts count as tablets with "0".
            val screenSize = (context?.resources?.configuration?.screenLayout ?: 0) and
                Configuration.SCREENLAYOUT_SIZE_MASK
            val isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
            params["deviceType"] = (if (isTablet) "0" else "1")
            params["macAddress"] = DeviceUtil.helper.getMacAddress(context)
            params["imei"] = DeviceUtil.helper.getImei(context)
            params["oaid"] = DeviceUtil.helper.getOaid()
            params["vaid"] = DeviceUtil.helper.getVaid()
            params["aaid"] = DeviceUtil.helper.getAaid()
            params["userAgent"] = DeviceUtil.helper.getUserAgent()
            var tempALData: String?
            tempALData = if (context == null) "" else DeviceUtil.helper.getInnerDeviceCode(context)
            if (tempALData == null) {
                tempALData = ""
            }
            params["innerDeviceCod"] = tempALData
            params["deviceModel"] = DeviceUtil.helper.getDeviceModel()
            params["systemVersion"] = DeviceUtil.helper.getSystemVersion()
            // versionNo stays empty when context is null; otherwise it holds the version code as
            // text.
            var alVer = ""
            if (context != null) {
                val versionCode = DeviceInfoUtil.getVersionCode(context).toString()
                if (versionCode != null) alVer = versionCode

            }
            params["versionNo"] = alVer
            return params
        }

        /**
         * 签名参数
         * 1. 解析 key=value 形式的附加参数
         * 2. 时间戳、userToken、userAuth 与 userId
         * 3. 签名
         */
        fun buildSignedParams(
            userInfoCache: SystemUserCache,
            vararg data: String
        ): MutableMap<String, String?>? {
            // Extra arguments are "key=value" strings: entries without "=" are skipped, and
            // "a=b=c" keeps only "b". The reserved keys written afterwards overwrite any extra
            // with the same name, and all extras are included in the signature.
            val map = data.let {
                val map = HashMap<String, String?>()
                //获取除基础参数外的其他参数
                for (entry in it) {
                    val keyValue = entry.split("=".toRegex()).toTypedArray()
                    if (keyValue.size > 1) {
                        map[keyValue[0]] = keyValue[1]
                    }

                }
                map
            }
            timestamp = System.currentTimeMillis() / 1000
            map["time"] = timestamp.toString()
            // token and auth may be null values in this map, which is why its value type is
            // nullable.
            map["token"] = userInfoCache.token
            map["auth"] = userInfoCache.auth
            map["userId"] = userInfoCache.id.toString()
            map["sign"] = SignUtils.getSign(map)
            return map
        }

        /**
         * 包含statisticsNo的签名参数（时间戳、签名和用户信息）
         */
        fun buildSignedParamsWithContext(
            context: Context?,
            userInfoCache: SystemUserCache,
            vararg data: String
        ): Map<String, String> {
            // Parses extras the same way as buildSignedParams, but only time, token and userId are
            // added before signing, and a null token becomes an empty string.
            val params = hashMapOf<String, String>().apply {
                data.forEach { s ->
                    s.split("=".toRegex())
                        .takeIf { it.size > 1 }
                        ?.let {
                            this[it[0]] = it[1]
                        }
                }
            }
            timestamp = System.currentTimeMillis() / 1000
            params["time"] = timestamp.toString()
            val token = userInfoCache.token
            params["token"] = token ?: ""
            params["userId"] = userInfoCache.id.toString()
            val sign = SignUtils.getSign(params)
            params["sign"] = sign
            params["platformId"] = "1"
            params["productId"] = "42"
            params["terminal"] = "android"
            params["statisticsNo"] = DeviceInfoUtil.getChannelForMode(context)
            return params
        }

        /**
         * User info with timestamp
         * 用户信息相关参数（含时间戳）
         */
        fun buildUserSignParams(userInfoCache: SystemUserCache): Map<String, String?>? {
            // Signs exactly time, token, auth and userId, because getSign runs inside apply after
            // those four puts.
            timestamp = System.currentTimeMillis() / 1000
            return HashMap<String, String?>().apply {
                put("time", timestamp.toString())
                put("token", userInfoCache.token)
                put("auth", userInfoCache.auth)
                put("userId", userInfoCache.id.toString())
                put("sign", SignUtils.getSign(this))
            }
        }

        /**
         * Minimal configuration parameters
         * 基础配置参数
         */
        fun buildBasicParams(context: Context? = BaseApplication.getAppContext()): Map<String, Any> {
            // Values are typed Any, although all four are strings; context defaults to the
            // application context.
            return hashMapOf<String, Any>().apply {
                put("platformId", "1")
                put("productId", "42")
                put("terminal", "android")
                put("statisticsNo", DeviceInfoUtil.getChannelForMode(context))
            }
        }

        fun buildStatsParams(context: Context?): Map<String, String> {
            // Holds the same four entries as buildBasicParams, but with String values and no
            // default context.
            val arg: MutableMap<String, String> = HashMap()
            arg["platformId"] = "1"
            arg["productId"] = "42"
            arg["terminal"] = "android"
            arg["statisticsNo"] = DeviceInfoUtil.getChannelForMode(context)
            return arg
        }

        fun buildImeiTokenParams(context: Context?): HashMap<String, String> {
            // Uses snake_case keys and carries no time or signature; when no user is cached, the
            // token is again an empty string.
            val hashMap = HashMap<String, String>()
            hashMap["imei"] = DeviceUtil.helper.getImei(context)
            val instance = SystemUserCache.getSystemUserCache()
            val token = instance?.token ?: ""
            hashMap["token"] = token
            hashMap["platform_id"] = "1"
            hashMap["statistics_no"] = DeviceInfoUtil.getChannelForMode(context)
            return hashMap
        }
    }
}
