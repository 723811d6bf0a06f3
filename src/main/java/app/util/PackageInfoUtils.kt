/*
 * Reads identity data about the running app from the package manager and activity manager: label,
 * package name, version code and name, the current process name, and MD5 or SHA1 fingerprints of
 * the first signing certificate written as colon-separated uppercase hex. getProcessTag combines
 * two of these by comparing the MD5 fingerprint and the process name against constants in this
 * object. isHarmonyOs stands apart and reads an OS brand through reflection. The methods keep no
 * state and catch their own failures, returning an empty string, null, 0 or false in place of an
 * exception.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 获取包信息
 */
/** 是否为 OPPO 设备 */
private val Context.isOppos: Boolean
    get() = DeviceInfo.INSTANCE.isOppo()

object PackageInfoUtils {

    const val harmonyBrand = "harmony"
    // Compared character by character with the output of getSignatureMd5, so it must use the same
    // uppercase, colon-separated form.
    const val releaseSignature = "A6:29:E8:83:E1:82:26:F3:21:D4:02:F7:DD:14:13:29"
    const val expectedPackageName = "com.example.mainapp"

    // 签名与进程名都匹配时，在进程名后追加后缀
    @JvmStatic
    fun getProcessTag(context: Context?): String {
        // A null context gives an empty tag without querying the system.
        if (context == null) {
            return ""
        }
        val processTag = getCurrentProcessName(context)
        val signatureMd5 = getSignatureMd5(context)
        // The suffix is added only when both checks pass, so a matching signature with process
        // name "com.example.mainapp:push" returns that name unchanged.
        return if (TextUtils.equals(releaseSignature, signatureMd5) && TextUtils.equals(
                expectedPackageName,
                processTag
            )
        ) {
            "${processTag}_joke"
        } else {
            processTag
        }
    }

    // The lock is the PackageInfoUtils object, so concurrent label reads run one at a time. Any
    // failure, such as a missing label resource, is printed and gives null.
    @Synchronized
    //获取App名称
    @JvmStatic
    fun getAppLabel(context: Context): String? {
        try {
            return context.resources.getString(
                context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.labelRes
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //获取当前进程名称
    @JvmStatic
    fun getCurrentProcessName(context: Context):String {
        // When isOppos is true the lookup is skipped and "" is returned, which also makes
        // getProcessTag return an empty tag.
        if (context.isOppos) return ""
        val pid = Process.myPid()
        (context.getSystemService("activity") as ActivityManager).run {
            // Looks for the running process whose pid equals this one. If none matches, the empty
            // string below is returned.
            runningAppProcesses.forEach {
                if (it.pid == pid) {
                    return it.processName
                }
            }
            return ""
        }
    }

    //获取签名MD5
    @JvmStatic
    fun getSignatureMd5(context: Context): String? {
        try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).apply {
                // Only signatures[0] is hashed, so an app with several signers gets the
                // fingerprint of the first one alone.
                val md5 = MessageDigest.getInstance("MD5")
                val digest = md5.digest(signatures[0].toByteArray())
                val sb = StringBuffer()
                var h: String
                var i = 0
                val size = digest.size
                while (i < size) {
                    // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "FF" and
                    // not "FFFFFFFF". A single digit gets a leading zero, which keeps every byte
                    // two characters wide.
                    h = Integer.toHexString(digest[i].toInt() and 0xFF).uppercase(Locale.US)
                    if (h.length == 1) {
                        sb.append("0")
                    }
                    sb.append(h)
                    sb.append(":")
                    i++
                }
                val signatureMd5 = sb.toString()
                // Drops the trailing colon, so a 16-byte MD5 gives 32 hex digits plus 15 colons,
                // 47 characters.
                return signatureMd5.substring(0, signatureMd5.length - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    //获取签名SHA1
    @JvmStatic
    fun getSignatureSha1(context: Context): String? {
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            // This holds the raw certificate bytes. The hash is computed two lines below.
            val digest = signatures[0].toByteArray()
            val sha1 = MessageDigest.getInstance("SHA1")
            val digests = sha1.digest(digest)
            val hexString = StringBuffer()
            var h: String
            var i = 0
            val len = digests.size
            while (i < len) {
                h = Integer.toHexString(0xFF and digests[i].toInt()).uppercase(Locale.US)
                if (h.length == 1) {
                    hexString.append("0")
                }
                hexString.append(h)
                hexString.append(":")
                i++
            }
            val result = hexString.toString()
            // Formatted the same way as getSignatureMd5, so a 20-byte SHA1 gives 59 characters.
            // Only the two listed exceptions are caught; any other propagates to the caller.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    //获取包名
    @JvmStatic
    fun getPackageName(context: Context): String {
        try {
            context.apply {
                // Looks up this app's own package and returns the name stored in its package info.
                // Any failure falls through to "".
                val appPackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                return appPackageInfo.packageName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //获取版本号
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Reads the integer versionCode field. 0 is returned only when the package lookup
            // throws NameNotFoundException.
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    //获取版本号name
    @JvmStatic
    fun getVersionName(context: Context): String? {
        var versionName = ""
        try {
            // Exceptions are swallowed silently, so an empty name and a failed lookup both return
            // the empty string below.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (versionName.isNotEmpty()) {
                return versionName
            }
        } catch (e: Exception) {
        }
        return versionName
    }

    /**
     * 是否为华为的鸿蒙系统
     * @return Boolean
     */
    @JvmStatic
    fun isHarmonyOs(): Boolean {
        return try {
            /**
             * 从华为sdk中读方法从方法BuildEx.getOsBrand()来判断
             */
            val classLib = Class.forName("com.huawei.system.BuildEx")
            val method = classLib.getMethod("getOsBrand")
            val classLoader = classLib.classLoader

            println("classLoader: $classLoader")
            // The brand is compared only when the class came from a loader with no parent.
            // Otherwise the result is false without invoking the method.
            if (classLoader != null && classLoader.parent == null) {
                // The Class object is passed as receiver, which a static method ignores. The
                // returned value must equal harmonyBrand exactly.
                harmonyBrand == method.invoke(classLib)
            } else {
                false
            }
        } catch (ignored: ClassNotFoundException) {
            Log.e("OsCheck", "occured ClassNotFoundException")
            false
        } catch (ignored: NoSuchMethodException) {
            Log.e("OsCheck", "occured NoSuchMethodException")
            false
        } catch (e: Exception) {
            Log.e("OsCheck", "occur other problem")
            false
        }
    }

}
