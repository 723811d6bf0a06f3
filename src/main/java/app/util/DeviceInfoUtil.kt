/*
 * Works out the app's channel name and channel id, and also reads the version, device manufacturer
 * and process name and can start an APK install. Channel values come first from the JSON that
 * ApkChannelUtils returns for the application, under "channelStatisticsNo". If that JSON has no
 * usable value, they come from the "BM_CHANNEL" manifest meta-data, and after that from fixed
 * defaults. Resolved values are kept in the object's fields, so later calls reuse them. A cached
 * id that still equals the default code makes the next call read the JSON again.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.base.vm.BaseApplication
import app.channel.ApkChannelUtils
import app.core.base.config.AppConfig
import com.torvenix.pellanix.basecommons.R
import org.json.JSONObject
import java.io.File

object DeviceInfoUtil {
    /**
     * Set by getMetaChannel. Once it is non-empty it is returned for the rest of the process
     * without another lookup.
     */
    private var channelName: String? = null
    /**
     * Written only by loadStatisticsChannel, and only when the JSON has the matching key. A JSON
     * null comes through toString as the text "null", which is why readers reject that text as
     * well as empty.
     */
    private var jsonChannel: String? = null
    private var jsonStatistical: String? = null
    /**
     * Its text form "3733" also acts as a marker that the id is not yet resolved. Both id getters
     * reload the JSON whenever the cached channelId equals it.
     */
    private val defaultChannelCode = 3733
    /**
     * Constant true, so every public getter below takes its caching branch.
     */
    private val channelCache = true
    /**
     * Shared by getCachedChannelId and getStatisticalChannelId. Whichever runs first fills it, and
     * the other sees that value.
     */
    private var channelId: String? = null
    /** 设备 id (见 DeviceUtil.getDeviceId) */
    @JvmStatic
    fun getDeviceId(context: Context?): String = DeviceUtil.getDeviceId(context)

    /**
     * Returns "" when the package lookup throws; otherwise it returns the manifest version name.
     */
    @JvmStatic
    fun getVersionName(context: Context): String? {
        var versionName = ""
        try {
            val pm = context.packageManager
            versionName = pm.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            return versionName
        }
        try {
            return if (versionName.length == 0) "" else versionName
        } catch (ignored: Exception) {
        }
        return versionName
    }

    /**
     * Because channelCache is true, this resolves through getMetaChannel: JSON channel first, then
     * the manifest value.
     */
    @JvmStatic
    fun getChannel(context: Context?): String? {
        return if (channelCache) {
            getMetaChannel(context)
        } else readMetaChannel(context)
    }

    /** 渠道名 (同 getChannel) */
    @JvmStatic
    fun getChannelName(context: Context?): String? = getChannel(context)

    /**
     * A null context falls back to the BaseApplication instance. A missing package or a
     * RuntimeException, such as absent meta-data, is printed and treated as empty. Because of the
     * last step the result is never empty.
     */
    private fun readMetaChannel(context: Context?): String? {
        var name: String? = ""
        try {
            name = if (null == context) {
                val application = BaseApplication.getApplication()
                application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                        .metaData.getString("BM_CHANNEL")
            } else {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData.getString("BM_CHANNEL")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            name = ""
        } catch (e: RuntimeException) {
            e.printStackTrace()
            name = ""
        }
        return if (TextUtils.isEmpty(name)) {
            "zksy1"
        } else name
    }

    /**
     * Maps the channel name to a numeric code. "btgamemyapp" gives 3733 + 499 = "4232", and any
     * other name gives "3733".
     */
    private fun getFallbackChannelId(context: Context?): String {
        val channel = getChannel(context)
        if (TextUtils.isEmpty(channel)) {
            return defaultChannelCode.toString() + ""
        }
        return if (channel == "btgamemyapp") (3733 + 499).toString() + "" else defaultChannelCode.toString() + ""
    }

    /** 统计号, 即统计渠道号 */
    @JvmStatic
    fun getStatisticsNo(context: Context?): String = getChannelCode(context)

    /**
     * 通过渠道包获取渠道号
     *
     * @return
     */
    @JvmStatic
    fun getChannelCode(context: Context?): String {
        // Prefers the statistical id from the JSON and uses the fallback code only if that returns
        // null.
        if (channelCache) {
            var channelId = getStatisticalChannelId(context)
            if (channelId == null) {
                channelId = getFallbackChannelId(context)
            }
            return channelId
        }
        return getFallbackChannelId(context)
    }

    @JvmStatic
    fun getChannelId(context: Context?): String {
        return if (channelCache) {
            var channelId = getCachedChannelId(context)
            if (channelId == null) {
                channelId = getDefaultChannelId(context)
            }
            channelId
        } else getDefaultChannelId(context)
    }

    /**
     * Every branch returns defaultChannelCode as text, so the result is "3733" whatever the
     * channel is.
     */
    private fun getDefaultChannelId(context: Context?): String {
        val channel = getChannel(context)
        return if (TextUtils.isEmpty(channel)) defaultChannelCode.toString() + "" else if ("zksy1" == channel) defaultChannelCode.toString() + "" else defaultChannelCode.toString() + ""
    }

    /**
     * Example: on the first call channelId is empty and becomes "3733". That matches the marker,
     * so the JSON is loaded. If "statistical" is present, that value is cached and returned
     * without reloading from then on. If it is missing, channelId stays "3733" and each call loads
     * again.
     */
    private fun getCachedChannelId(context: Context?): String? {
        if (TextUtils.isEmpty(channelId)) {
            channelId = getDefaultChannelId(context)
        }
        if (TextUtils.equals(defaultChannelCode.toString() + "", channelId)) {
            loadStatisticsChannel()
            channelId = if (TextUtils.isEmpty(jsonStatistical) || TextUtils.equals("null", jsonStatistical)) {
                getDefaultChannelId(context)
            } else {
                jsonStatistical
            }
        }
        return channelId
    }

    /**
     * 获取channelId, 兼容多模式
     *
     * @param context
     * @return
     */
    @JvmStatic
    fun getChannelForMode(context: Context?): String {
        // getChannelId always runs first, so it fills the shared channelId before getChannelCode
        // reads it in modes 1 and 4. Modes 2 and 3, and any unlisted mode, return the getChannelId
        // result.
        var channelId = getChannelId(context)
        when (AppConfig.channelMode) {
            2, 3 -> return getChannelId(context)
            1, 4 -> channelId = getChannelCode(context)
        }
        return channelId
    }

    /**
     * 加载统计渠道
     */
    private fun loadStatisticsChannel() {
        // Reads the application's channel info and ignores any caller context. Parse errors are
        // printed, and both fields then keep their earlier values.
        val channelInfo = ApkChannelUtils.getChannelInfo(BaseApplication.getApplication())

        var json: String? = channelInfo?.json
        if (json != null) {
            try {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("channelStatisticsNo")) {
                    val channelObject = jsonObject.getJSONObject("channelStatisticsNo")
                    if (channelObject.has("channel")) {
                        jsonChannel = channelObject.get("channel").toString()
                    }
                    if (channelObject.has("statistical")) {
                        jsonStatistical = channelObject.get("statistical").toString()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 本机机型的配置键：厂商名小写（按机型区分的开关用它查表）
     */
    @JvmStatic
    fun getKey(context: Context): String = android.os.Build.MANUFACTURER.lowercase(java.util.Locale.ROOT)

    /**
     * 获取 versionCode
     *
     * @return int
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        // Returns 0 if the package lookup fails or hits a null.
        var versionCode = 0
        var packageInfo: PackageInfo
        try {
            val packageManager = context.packageManager
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取通道
     *
     * @return
     */
    private fun getMetaChannel(context: Context?): String? {
        // The JSON channel wins over the manifest value. The manifest is read only when the JSON
        // gives nothing usable.
        if (TextUtils.isEmpty(channelName)) {
            loadStatisticsChannel()
            if (!TextUtils.isEmpty(jsonChannel) && !TextUtils.equals("null", jsonChannel)) {
                channelName = jsonChannel
            }
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = readMetaChannel(context)
        }
        return channelName
    }

    /**
     * Same flow as getCachedChannelId, but it uses getFallbackChannelId. Example: for channel
     * "btgamemyapp" with no JSON, the first fill sets "4232". That differs from "3733", so the
     * JSON is never reloaded.
     */
    private fun getStatisticalChannelId(context: Context?): String? {
        if (TextUtils.isEmpty(channelId)) {
            channelId = getFallbackChannelId(context)
        }
        if (TextUtils.equals(defaultChannelCode.toString() + "", channelId)) {
            loadStatisticsChannel()
            channelId = if (TextUtils.isEmpty(jsonStatistical) || TextUtils.equals("null", jsonStatistical)) {
                getFallbackChannelId(context)
            } else {
                jsonStatistical
            }
        }
        return channelId
    }


    /**
     * Reads the td_appId string resource through the given context.
     */
    fun getAppId(context: Context): String {
        return context.getString(R.string.td_appId)
    }

    /**
     * 安装apk
     */
    fun installApk(context: Context, filePath: String?) {
        // No new-task flag is added, so the context should be an Activity. A null filePath makes
        // the File constructor throw.
        val intent = Intent(Intent.ACTION_VIEW)
        // 执行动作
        // 执行的数据类型
        // Android 7+ opens the package through the app's FileProvider and lets the installer read it.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FileProvider throws IllegalArgumentException unless a provider with authority
            // packageName + ".FileProvider" exists and its configured paths cover the file.
            FileProvider.getUriForFile(context, context.packageName + ".FileProvider", File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * 获取进程号对应的进程名
     * myPid: 进程ID

     * @return 进程名
     */
    fun getProcessName(context: Context): String {
        // Scans the running processes for the current pid. Returns "" if the list is null or
        // empty, or if no entry matches.
        val myPid = Process.myPid()
        var processName = ""
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = manager.runningAppProcesses
        if (runningAppProcesses != null && runningAppProcesses.size > 0) {
            for (process in runningAppProcesses) {
                if (process.pid == myPid) {
                    processName = process.processName
                    break
                }
            }
        }
        return processName
    }

}
