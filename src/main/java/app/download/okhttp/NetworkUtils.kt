/*
 * Answers connectivity questions from the active network reported by the application context's
 * ConnectivityManager, reading it again on every call so no state is kept between queries.
 * isNetworkAvailable is the shared check behind five alias names; the Wi-Fi and mobile checks also
 * compare the network type. The companion holds the sdkEncryption flag, which anyone can read but
 * only setSdkConfig changes. It also has three fields pointing back at the companion itself, so
 * Java code can reach it under those names.
 */
package app.download.okhttp

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.base.ContextHolder

/**
 * 网络状态 (取应用的 ConnectivityManager)
 */
class NetworkUtils {

    companion object NetworkStatus {

        /** 同一个对象, 供 NetworkUtils.Companion / status / networkStatus 的写法 */
        @JvmField
        val Companion: NetworkStatus = this

        @JvmField
        val status: NetworkStatus = this

        @JvmField
        val networkStatus: NetworkStatus = this

        private fun activeNetwork(): NetworkInfo? {
            // This is null when the app context is missing or the service is not a
            // ConnectivityManager; the checks below turn that into false.
            val cm = ContextHolder.getAppContext()
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo
        }

        @JvmStatic
        fun isNetworkAvailable(): Boolean = activeNetwork()?.isConnected == true

        @JvmStatic
        fun isNetworkConnected(): Boolean = isNetworkAvailable()

        @JvmStatic
        fun isConnected(): Boolean = isNetworkAvailable()

        @JvmStatic
        fun hasNetworkAccess(): Boolean = isNetworkAvailable()

        @JvmStatic
        fun isNetworkReady(): Boolean = isNetworkAvailable()

        @JvmStatic
        fun isWifiConnected(): Boolean =
            activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

        @JvmStatic
        fun isWifi(): Boolean = isWifiConnected()

        @JvmStatic
        fun isMobileNetwork(): Boolean =
            activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE } == true

        /** 接口加密开关（公共配置 encryptionSwitch） */
        @JvmStatic
        var sdkEncryption = false
            private set

        @JvmStatic
        fun setSdkConfig(enabled: Boolean) {
            sdkEncryption = enabled
        }

        /** 页面已销毁或正在结束 */
        @JvmStatic
        fun isContextInvalid(context: Context?): Boolean =
            context == null || (context is Activity && (context.isFinishing || context.isDestroyed))
    }
}
