/*
 * Looks up, launches and installs packages through PackageManager and intents. getPackageInfo is
 * the base of every installed check and its aliases. The lookup, open, parse and install methods
 * return null or false for a null context or an empty name or path instead of throwing. isApkValid
 * only confirms the file is a zip holding a manifest, parseAppInfo copies archive metadata into an
 * AppInfo, and prepareInstall hands the file to the system installer screen.
 */
package app.download.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.ApplicationHolder
import java.io.File
import java.util.zip.ZipFile

/**
 * 本机应用的安装检查、打开与安装包安装
 */
object AppInstallChecker {

    @JvmStatic
    fun getPackageInfo(context: Context?, packageName: String?): PackageInfo? {
        // isEmpty also rejects null, which is what lets the !! below hold.
        if (context == null || TextUtils.isEmpty(packageName)) return null
        return try {
            // Flags 0 asks only for the basic package fields; nothing else is needed for an
            // installed check.
            context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException means not installed; other exceptions reach the caller.
            null
        }
    }

    /** 包已装在本机 */
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = getPackageInfo(context, packageName) != null

    /**
     * Uses the context from ApplicationHolder, so callers without a context can check too.
     */
    @JvmStatic
    fun isInstalled(packageName: String?): Boolean = isInstalled(ApplicationHolder.getContext(), packageName)

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

    @JvmStatic
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

    /** 打开已安装的应用；没装或没有启动页时返回 false */
    @JvmStatic
    fun openApp(context: Context?, packageName: String?): Boolean {
        if (context == null || TextUtils.isEmpty(packageName)) return false
        // getLaunchIntentForPackage returns null for packages with no launcher activity, which
        // ends here with false.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName!!) ?: return false
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity; without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun launchApp(context: Context?, packageName: String?): Boolean = openApp(context, packageName)

    /** 安装包文件完整（是一个含 AndroidManifest.xml 的 zip） */
    @JvmStatic
    fun isApkValid(apkPath: String?): Boolean {
        if (TextUtils.isEmpty(apkPath)) return false
        val file = File(apkPath!!)
        // Missing paths, directories and zero-length files are rejected before opening a zip.
        if (!file.isFile || file.length() == 0L) return false
        return try {
            ZipFile(file).use { it.getEntry("AndroidManifest.xml") != null }
        } catch (e: Exception) {
            false
        }
    }

    /** 读安装包里的包名、版本；读不出时为 null */
    @JvmStatic
    fun parseAppInfo(context: Context?, apkPath: String?): AppInfo? {
        if (context == null || TextUtils.isEmpty(apkPath)) return null
        // getPackageArchiveInfo returns null for an unreadable archive.
        val packageInfo = context.packageManager.getPackageArchiveInfo(apkPath!!, 0) ?: return null
        val info = AppInfo()
        info.apppackagename = packageInfo.packageName
        info.version = packageInfo.versionName
        @Suppress("DEPRECATION")
        info.versioncode = packageInfo.versionCode
        // The given path is kept so the resulting AppInfo points at the file it was read from.
        info.apksavedpath = apkPath
        return info
    }

    /** 打开系统安装界面安装该安装包 */
    @JvmStatic
    fun prepareInstall(context: Context?, apkPath: String?): Boolean {
        if (context == null || TextUtils.isEmpty(apkPath)) return false
        val file = File(apkPath!!)
        if (!file.exists()) return false
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * 是否另有安装引擎可用（安装包的校验与安装走它）。这里没有这样的引擎，安装一律交给系统安装界面。
     */
    @JvmStatic
    fun isEnabled(): Boolean = false

    /** 装好后告知安装引擎；没有安装引擎时无事可做 */
    @JvmStatic
    fun onInstalled(context: Context?, packageName: String?) {
    }

    /** 向积分服务查询该游戏的试玩是否还在计分；没有积分服务时一律为否 */
    @JvmStatic
    fun checkPoints(context: Context?, packageName: String?): Boolean = false
}
