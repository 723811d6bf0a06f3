/*
 * Gathers device identifiers and environment facts: a generated device ID, a MAC address, an imei
 * value, cached oaid/vaid/aaid values, a local IP address, brand, model and system version. It
 * also sets the status bar appearance and reads files. The generated ID and the MAC address are
 * stored the same way. When both storage permissions are granted, a hidden file under Downloads/bm
 * is read first and the preferences key second. A missing value is created and then written back
 * to the file and to the preferences. The MAC lookup picks its source by SDK level. Each reader
 * catches its own errors and returns an empty, null or default value instead of throwing.
 */
package app.util

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.vm.BaseApplication
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 *  device util
 */
class DeviceUtil {

    companion object helper {

        /**
         * Shared across all calls once obtainWifiManager has filled it. getMachineHardwareAddress
         * overwrites it with the same cached instance.
         */
        private var wifiManager: WifiManager? = null

        /** application directory (Downloads/bm) **/
        private val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/bm"

        /** file in the application directory that keeps the MAC address **/
        private val macFilePath = "$appDir/.Mac"

        /** file in the application directory that keeps the device ID **/
        private val idFilePath = "$appDir/.jokeID"

        /**
         * Fetches the system service once and reuses it afterwards. The context passed on later
         * calls is ignored once the field is set.
         */
        private fun obtainWifiManager(context: Context): WifiManager? {
            if (wifiManager == null) {
                wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            }
            return wifiManager
        }

        /**
         * Tries three sources in order. First it runs cat on the wlan0 sysfs address file through
         * a shell process. If that yields an empty string, it reads the eth0 address file. Only if
         * that read throws does it fall back to scanning the network interfaces.
         */
        private fun readWlan0Mac(): String {
            val mac: String = try {
                val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ")
                val inputStreamReader = InputStreamReader(process.inputStream)
                val lineNumberReader = LineNumberReader(inputStreamReader)
                val readLine = lineNumberReader.readLine()
                // Trimming removes the trailing newline and any control characters, so an address
                // line such as "aa:bb:cc:dd:ee:ff\n" comes back as 17 characters.
                readLine.trim { it <= ' ' }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if ("" == mac) {
                // fall back to the eth0 address file, then to the network interfaces
                return try {
                    var fileMac = readFileAsString("/sys/class/net/eth0/address")
                    // The eth0 text is upper-cased and cut to 17 characters only when it is longer
                    // than 17, which drops a trailing newline. A shorter or empty string is
                    // returned unchanged, including its case.
                    if (!TextUtils.isEmpty(fileMac) && fileMac.length > 17) {
                        fileMac = fileMac.uppercase(Locale.getDefault()).substring(0, 17)
                    }
                    fileMac
                } catch (e: Exception) {
                    e.printStackTrace()
                    getMacFromNetworkInterfaces()
                }
            }
            return mac
        }

        /**
         * Returns the wlan0 hardware address as upper-case hex pairs joined by colons. It returns
         * an empty string when wlan0 reports no hardware address, and the default address when
         * wlan0 is absent or the lookup throws.
         */
        private fun getMacFromNetworkInterfaces(): String {
            return try {
                val nis = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (ni in nis) {
                    if (ni.name.equals("wlan0", ignoreCase = true)) {
                        val hardwareAddress = ni.hardwareAddress ?: return ""
                        val res1 = StringBuilder()
                        for (b in hardwareAddress) {
                            // %02X on a Byte prints its unsigned value, so bytes 0x0A and -1
                            // produce "0A:FF:". The trailing colon is removed below, giving
                            // "0A:FF".
                            res1.append(String.format("%02X:", b))
                        }
                        if (res1.isNotEmpty()) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                }
                "02:00:00:00:00:00"
            } catch (e: Exception) {
                Log.e("mac", "get android version 7.0 mac error:" + e.message)
                "02:00:00:00:00:00"
            }
        }

        /**
         * first non-loopback address without ':' (IPv4), or null
         */
        private fun getLocalInetAddress(): InetAddress? {
            // The inner loop keeps a candidate only by breaking while it is set. Every rejected
            // address resets ip to null, so a non-null ip after the inner loop means a match on
            // that interface.
            var ip: InetAddress? = null
            try {
                val en = NetworkInterface
                    .getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val nif = en.nextElement()
                    val inet = nif.inetAddresses
                    while (inet.hasMoreElements()) {
                        ip = inet.nextElement()
                        // Filtering out any host address containing ':' skips IPv6 addresses,
                        // which always include colons in their textual form.
                        if (!ip!!.isLoopbackAddress
                            && ip.hostAddress.indexOf(":") == -1
                        ) {
                            break
                        }
                        ip = null
                    }
                    if (ip != null) {
                        return ip
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return ip
        }

        private fun getIpv4Address(): String {
            try {
                val enNetI = NetworkInterface
                    .getNetworkInterfaces()
                while (enNetI.hasMoreElements()) {
                    val netI = enNetI
                        .nextElement()
                    val enumIpAddr = netI
                        .inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (inetAddress is Inet4Address && !inetAddress
                                .isLoopbackAddress
                        ) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            } catch (ex: SocketException) {
            }
            return "0.0.0.0"
        }

        /**
         * Looks for the first busybox ifconfig output line that mentions HWaddr. It keeps the text
         * after that marker and drops the line's final character. If no marker is found, it
         * returns whatever execAndFindLine gave back unchanged.
         */
        private fun getMacFromBusybox(): String {
            var cmd = "busybox ifconfig"
            var mac = execAndFindLine(
                cmd,
                "HWaddr"
            )
            if (mac.isNotEmpty() && mac.contains("HWaddr")) {
                mac = mac.substring(
                    mac.indexOf("HWaddr") + 6,
                    mac.length - 1
                )
            }
            return mac
        }

        /**
         * runs the command and returns the first output line containing the filter;
         * otherwise the output lines read so far, joined
         */
        private fun execAndFindLine(cmd: String, filter: String): String {
            var result = ""
            try {
                // Output is read line by line until a line contains the filter. Reaching the end
                // of the output or a process failure ends in the catch block, which falls through
                // to return the lines gathered so far, concatenated without separators.
                val process = Runtime.getRuntime().exec(cmd)
                val inputStreamReader = InputStreamReader(process.inputStream)
                val reader = BufferedReader(inputStreamReader)
                while (true) {
                    val line: String = reader.readLine()
                    if (line.contains(filter)) {
                        return line
                    }
                    result += line
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Walks the interfaces in enumeration order and returns the first one whose hardware
         * address is non-null and non-empty, formatted by formatMacBytes. It returns null if
         * enumeration fails or no interface has one.
         */
        private fun getHardwareMacFromInterfaces(): String? {
            var interfaceList: Enumeration<NetworkInterface>? = null
            try {
                interfaceList = NetworkInterface.getNetworkInterfaces()
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            if (interfaceList == null) {
                return null
            }
            var macAddress: String? = null
            while (interfaceList.hasMoreElements()) {
                val networkInterface = interfaceList.nextElement()
                try {
                    val hardwareAddress: ByteArray? = networkInterface?.hardwareAddress
                    macAddress = formatMacBytes(hardwareAddress)
                    if (macAddress == null) {
                        // Interfaces such as loopback usually report no hardware address, so the
                        // search moves on. A SocketException on one interface also just moves to
                        // the next.
                        continue
                    }
                    break
                } catch (e: SocketException) {
                    e.printStackTrace()
                }
            }
            return macAddress
        }

        /**
         * Returns null for a null or empty array rather than an empty string.
         * getHardwareMacFromInterfaces relies on this to keep searching.
         */
        private fun formatMacBytes(bs: ByteArray?): String? {
            if (bs == null || bs.isEmpty()) return null
            val res1 = StringBuilder()
            for (b in bs) {
                res1.append(String.format("%02X:", b))
            }
            if (res1.isNotEmpty()) {
                res1.deleteCharAt(res1.length - 1)
            }
            return res1.toString()
        }

        /**
         * Returns the first line of the wlan0 sysfs file without trimming. An IOException yields
         * an empty string, and an empty file yields null.
         */
        private fun readWlanMacFile(): String? {
            return try {
                val path = "/sys/class/net/wlan0/address"
                val reader = BufferedReader(FileReader(File(path)))
                reader.readLine()
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * HarmonyOS pure mode state; 1 when the system is not HarmonyOS
         */
        fun getPureModeState(context: Context?): Int {
            // Starts at 1 so that non-HarmonyOS systems, a null context and a failed settings read
            // all report 1. Only a successful read can return 0, the default used when the setting
            // is absent.
            var mode = 1
            if (!PackageInfoUtils.isHarmonyOs()) {
                return mode
            }
            if (context != null) {
                try {
                    mode =
                        Settings.Secure.getInt(context.contentResolver, "pure_mode_state", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return mode
        }

        /**
         * device ID, kept in a file when storage permissions are granted and in the preferences
         */
        fun getDeviceUniqueId(context: Context): String {
            var deviceId: String? = ""
            val pm = context.packageManager
            // Flags are 0/1 ints. The file is used only when both read and write storage
            // permissions are granted, checked for this package.
            var isReadPermis = 0
            // read permission
            if (pm.checkPermission(
                    permission.READ_EXTERNAL_STORAGE,
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isReadPermis = 1
            }
            var isWritePermis = 0
            // write permission
            if (pm.checkPermission(
                    permission.WRITE_EXTERNAL_STORAGE,
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isWritePermis = 1
            }
            // With both permissions, an existing file wins over the preferences key id_key. The
            // value read from the file is not copied back into the preferences here.
            if (isReadPermis == 1 && isWritePermis == 1) {
                // read the saved file if there is one
                deviceId = if (File(idFilePath).exists()) {
                    ConfigUtils.readFile(idFilePath)
                } else {
                    ConfigUtils.getValue("id_key")
                }
            } else {
                // without storage permissions, read from the preferences
                deviceId = ConfigUtils.getValue("id_key")
            }
            if (TextUtils.isEmpty(deviceId)) {
                // The new ID is one digit from 1 to 8 followed by a 15-digit zero-padded magnitude
                // of a random UUID's hash. For example, a hash of -12345 becomes 12345, which
                // formats to "000000000012345", giving a 16-character ID.
                val rand = Random(10).nextInt(8) + 1
                println(rand)
                val uuid = UUID.randomUUID().toString()
                // hashCode is taken as its absolute value, so the padded field normally contains
                // only digits and no minus sign.
                val uuidNum = if (uuid.hashCode() < 0) -uuid.hashCode() else uuid.hashCode()
                val numStr = String.format("%015d", uuidNum)
                deviceId = "$rand$numStr"
                if (isReadPermis == 1 && isWritePermis == 1) {
                    // The directory must exist before ConfigUtils.writeFile is asked to write the
                    // file under it.
                    val dir = File(appDir)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    ConfigUtils.writeFile(
                        deviceId,
                        idFilePath
                    )
                }
                // The preferences copy is written whether or not the file was written, so an ID
                // survives in preferences even without storage permissions.
                ConfigUtils.put(
                    "id_key",
                    deviceId
                )
            } else {
                if (isReadPermis == 1 && isWritePermis == 1) {
                    val dir = File(appDir)
                    if (!dir.exists()) {
                        // create the missing directory
                        dir.mkdirs()
                    }
                    // An ID that came from preferences is copied into the file only when the file
                    // is missing. An existing file is never overwritten here.
                    if (!File(idFilePath).exists()) {
                        ConfigUtils.writeFile(
                            deviceId,
                            idFilePath
                        )
                    }
                }
            }
            return deviceId ?: ""
        }

        /**
         * MAC address: from wlan0 on 6.0 and later, else from the WifiManager
         */
        fun getMachineHardwareAddress(context: Context?): String? {
            // The context parameter is not used. The WifiManager always comes from
            // BaseApplication's context.
            var hardWareAddress: String? = null
            wifiManager = obtainWifiManager(BaseApplication.getAppContext())
            // On Android 6.0 and later the wlan0 reader's result is returned directly. Older
            // versions ask the WifiManager's connection info, which gives the default address when
            // it has none.
            hardWareAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return readWlan0Mac()
            } else {
                getMacFromWifiManager(wifiManager)
            }
            return hardWareAddress
        }

        private val DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00"

        /**
         * MAC address from the WifiManager connection info, or the default address
         */
        private fun getMacFromWifiManager(wifiMan: WifiManager?): String {
            // Starts from the default address, so a null manager, missing connection info, an
            // empty address or an exception all return it.
            var hardWareAddress = DEFAULT_MAC_ADDRESS
            try {
                val wifiInfo = wifiMan?.connectionInfo
                val macAddress = wifiInfo?.macAddress ?: ""
                if (!TextUtils.isEmpty(macAddress)) {
                    hardWareAddress = macAddress
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return hardWareAddress
        }

        /**
         * Same storage order as getDeviceUniqueId, with preferences key "mac" and the .Mac file.
         * Only when both are empty does it query the hardware, and the result is then saved to
         * both places.
         */
        fun getDeviceMac(context: Context?): String {
            var mac: String? = null
            // storage permissions decide whether the MAC address is kept in a file
            val pm = context?.packageManager
            var isReadPermis = 0
            // read permission
            if (pm != null && pm.checkPermission(
                    permission.READ_EXTERNAL_STORAGE,
                    context!!.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isReadPermis = 1
            }
            var isWritePermis = 0
            // write permission
            if (pm != null && pm.checkPermission(
                    permission.WRITE_EXTERNAL_STORAGE,
                    context!!.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isWritePermis = 1
            }

            if (isReadPermis == 1 && isWritePermis == 1) {
                // read the saved file if there is one
                mac = if (File(macFilePath).exists()) {
                    ConfigUtils.readFile(macFilePath)
                } else {
                    ConfigUtils.getValue("mac")
                }
            } else {
                // without storage permissions, read from the preferences
                mac = ConfigUtils.getValue("mac")
            }
            if (TextUtils.isEmpty(mac)) {

                // the way to read the MAC address depends on the SDK version
                when (Build.VERSION.SDK_INT) {
                    in 1..22 -> {
                        mac = getWifiMacAddress(context)
                        // The default address is left in its original case. Any other value is
                        // upper-cased so stored MACs compare consistently.
                        if (mac != null && !mac.equals(DEFAULT_MAC_ADDRESS, ignoreCase = true)) {
                            mac = mac.uppercase(Locale.getDefault())
                        }
                    }
                    in 23..23 -> {
                        mac = readWlanMacFile()
                        if (mac != null && !mac.equals(DEFAULT_MAC_ADDRESS, ignoreCase = true)) {
                            mac = mac.uppercase(Locale.getDefault())
                        }
                    }
                    else -> {
                        if (TextUtils.isEmpty(mac)) {
                            mac = getHardwareMacFromInterfaces()
                            if (mac == null) {
                                mac = ""
                            }
                            // A null from the interface scan is turned into an empty string first,
                            // so upper-casing cannot fail and the busybox fallback below is
                            // triggered.
                            mac = mac.uppercase(Locale.getDefault())
                        } else {
                            if (mac != null) {
                                mac = mac.uppercase(Locale.getDefault())
                            }
                        }

                        if (TextUtils.isEmpty(mac)) {
                            // Busybox is tried only when the interface scan found nothing.
                            mac = getMacFromBusybox().uppercase(Locale.getDefault())
                        }
                    }
                }

                // with storage permissions, keep the MAC address in a file
                if (isReadPermis == 1 && isWritePermis == 1) {
                    val dir = File(appDir)
                    if (!dir.exists()) {
                        // create the missing directory
                        dir.mkdirs()
                    }
                    // A null MAC, possible on the SDK 23 and older paths, skips the file write but
                    // is still passed to the preferences below.
                    if (mac != null) {
                        ConfigUtils.writeFile(
                            mac,
                            macFilePath
                        )
                    }
                }

                // write to the preferences
                ConfigUtils.put(
                    "mac",
                    mac
                )
            } else {
                // with storage permissions, make sure the file exists
                if (isReadPermis == 1 && isWritePermis == 1) {
                    val dir = File(appDir)
                    if (!dir.exists()) {
                        // create the missing directory
                        dir.mkdirs()
                    }
                    // As with the device ID, a stored MAC is copied to the file only when the file
                    // does not exist yet.
                    val jokeFile = File(macFilePath)
                    if (!jokeFile.exists()) {
                        ConfigUtils.writeFile(
                            mac,
                            macFilePath
                        )
                    }
                }
            }
            return mac ?: ""
        }

        /**
         * MAC address from the Wi-Fi connection info, upper case
         *
         * @param context
         * @return
         */
        private fun getWifiMacAddress(context: Context?): String? {
            // Returns null for a null context, for connection info that is null or throws, and
            // passes through whatever the connection info reports otherwise. Upper-casing uses a
            // fixed English locale.
            var hardWareAddress: String? = null
            var wifiMan: WifiManager? = null
            wifiMan = if (context == null) {
                return hardWareAddress
            } else {
                context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
            }
            var wifiInfo: WifiInfo? = null
            try {
                wifiInfo = wifiMan!!.connectionInfo
            } catch (e: Exception) {
            }
            if (wifiInfo == null) {
                return hardWareAddress
            }
            hardWareAddress = wifiInfo.macAddress
            if (!TextUtils.isEmpty(hardWareAddress)) {
                hardWareAddress = hardWareAddress?.uppercase(Locale.ENGLISH)
            }
            return hardWareAddress
        }

        /**
         * IP address as dotted string
         */
        private fun intToIp(i: Int): String {
            return (i and 0xFF).toString() + "." +
                    (i shr 8 and 0xFF) + "." +
                    (i shr 16 and 0xFF) + "." +
                    (i shr 24 and 0xFF)
        }

        /**
         * local IPV4 address of the active network
         */
        fun getActiveIpAddress(context: Context): String? {
            var netWorkInfo: NetworkInfo? = null
            try {
                val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                netWorkInfo = cm.activeNetworkInfo
                // Returns null when no network is active or the active one is not connected. Also
                // returns null for network types other than Wi-Fi, ethernet and mobile.
                if (netWorkInfo == null || !netWorkInfo.isConnected) {
                    return null
                }
                when (netWorkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> return intToIp(
                        (context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
                    )
                    ConnectivityManager.TYPE_ETHERNET -> return getIpv4Address()
                    // Mobile networks scan all interfaces for the first non-loopback IPv4 address.
                    // If none is found, the method falls through to return null.
                    ConnectivityManager.TYPE_MOBILE -> {
                        val enNetI = NetworkInterface.getNetworkInterfaces()
                        while (enNetI.hasMoreElements()) {
                            val nif = enNetI.nextElement()
                            val inet = nif.inetAddresses
                            while (inet.hasMoreElements()) {
                                val ipAddress = inet.nextElement()
                                if (!ipAddress.isLoopbackAddress
                                    && ipAddress is Inet4Address
                                ) {
                                    return ipAddress.getHostAddress()
                                }
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return null
        }

        /**
         * device brand
         */
        val brand: String
            get() = Build.BRAND

        val model: String
            get() = Build.MODEL

        /**
         * HarmonyOS platform version, empty when unavailable
         */
        val harmonyPlatformVersion: String
            get() {
                // Reads a system property by reflection on android.os.SystemProperties. Any
                // Throwable, such as the class or method being unavailable, leaves the result
                // empty.
                var harmonyOsVerion = ""
                try {
                    val temp =
                        Class.forName("android.os.SystemProperties")
                    val get =
                        temp.getDeclaredMethod("get", String::class.java)
                    val result = get.invoke(temp, "hw_sc.build.platform.version") as String

                    harmonyOsVerion = if (!TextUtils.isEmpty(result)) {
                        result
                    } else {
                        ""
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return harmonyOsVerion
            }

        /**
         * Calls a static getOsBrand by reflection. On systems without that class the
         * ClassNotFoundException is caught and an empty string is returned.
         */
        val huaweiOsBrand: String
            get() {
                var ret = ""
                try {
                    val buildExClass =
                        Class.forName("com.huawei.system.BuildEx")
                    val osBrand = buildExClass.getMethod("getOsBrand")
                        .invoke(buildExClass) as String
                    ret = osBrand
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return ret
            }

        /**
         * system version; on HarmonyOS with the OS brand and platform version
         */
        val systemVersionInfo: String
            get() {
                var res = ""
                // On HarmonyOS the result has the form brand:platformVersion&android:release. For
                // example, brand B, platform version 2.0.0 and release 10 give
                // "B:2.0.0&android:10". Elsewhere it is just the Android release string.
                res = if (PackageInfoUtils.isHarmonyOs()) {
                    huaweiOsBrand + ":" + harmonyPlatformVersion + "&android:" + Build.VERSION.RELEASE
                } else {
                    Build.VERSION.RELEASE
                }
                return res
            }

        /**
         * Synchronized so that concurrent first calls do not read and store the cached value at
         * the same time.
         */
        @SuppressLint("MissingPermission")
        @Synchronized
        fun getDeviceId(context: Context?): String {
            // cached value first
            if (TextUtils.isEmpty(UserInfoCache.getImei())) {
                var deviceId: String? = null
                if (context != null) {
                    deviceId = DeviceIdHelper.getDeviceIdSafely(context)
                }
                // A candidate that is empty, the literal text "null", or shorter than 14
                // characters is rejected. It returns an empty string and is not cached, so the
                // next call tries again.
                if (TextUtils.isEmpty(deviceId) || "null" == deviceId || (deviceId?.length ?: 0) < 14) {
                    return ""
                }
                // Once cached, later calls skip DeviceIdHelper entirely and return the cached
                // value.
                UserInfoCache.setImei(deviceId)
                return deviceId ?: ""
            }
            return UserInfoCache.getImei() ?: ""
        }

        /**
         * reads the device ID in the background and caches it
         * @param context the corresponding context
         */
        fun requestSaveDeviceId(context: Context) {
            // Runs on GlobalScope, so the work is not tied to any lifecycle. The value is cached
            // without the length and "null" checks that getDeviceId applies.
            GlobalScope.launch {
                val deviceId = DeviceIdHelper.getDeviceIdSafely(context)
                UserInfoCache.setImei(deviceId)
            }
        }

        /** 设备 id (imei), 见 getDeviceId */
        @JvmStatic
        fun getImei(context: Context?): String = getDeviceId(context)

        /** 应用自己生成并保存的设备 id */
        @JvmStatic
        fun getUuid(context: Context): String = getDeviceUniqueId(context)

        /**
         * Returns the same generated ID as getUuid.
         */
        @JvmStatic
        fun getInnerDeviceCode(context: Context): String = getDeviceUniqueId(context)

        /**
         * Goes through getDeviceMac, so it can read from or write to the .Mac file and
         * preferences.
         */
        @JvmStatic
        fun getMacAddress(context: Context?): String = getDeviceMac(context)

        @JvmStatic
        fun getOaid(): String = getCachedOaid()

        @JvmStatic
        fun getVaid(): String = getCachedVaid()

        @JvmStatic
        fun getAaid(): String = getCachedAaid()

        @JvmStatic
        fun getUserAgent(): String = UserInfoCache.getUserAgent() ?: ""

        @JvmStatic
        fun getDeviceModel(): String = Build.MODEL

        @JvmStatic
        fun getSystemVersion(): String = systemVersionInfo

        /**
         * Returns an empty string both when the cached oaid is empty and when it is null.
         */
        fun getCachedOaid(): String {
            return if (!TextUtils.isEmpty(UserInfoCache.getOaid())) UserInfoCache.getOaid() ?: "" else ""
        }

        /**
         * cached vaid value
         */
        fun getCachedVaid(): String {
            return UserInfoCache.getVaid() ?: ""
        }

        /**
         * cached OS version information
         */
        fun getCachedOsVersion(): String {
            return UserInfoCache.getOsVersion() ?: ""
        }

        /**
         * cached aaid value
         */
        fun getCachedAaid(): String {
            return UserInfoCache.getAaid() ?: ""
        }

        /**
         * Assigning systemUiVisibility replaces all existing UI flags. The light status bar flag
         * is set only on Android 6.0+ when isBlack is true, and otherwise every flag is cleared.
         */
        fun setSystemStatus(activity: Activity, isTransparent: Boolean, isBlack: Boolean) {
            val visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isBlack) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            activity.window.decorView.systemUiVisibility = visibility
            val sdkInt = Build.VERSION.SDK_INT
            // On KitKat only, the translucent flag is toggled unconditionally. When the status bar
            // is transparent, the first content child stops fitting system windows, so it draws
            // under the status bar.
            if (sdkInt >= Build.VERSION_CODES.KITKAT && sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                if (isTransparent) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                val content = activity.window.findViewById<View>(android.R.id.content) as ViewGroup
                val childAt = content.getChildAt(0)
                if (childAt != null) {
                    childAt.fitsSystemWindows = !isTransparent
                }
            }
            // On KitKat and later, the same toggling is repeated only when StatusBarCompat reports
            // translucency is enabled. On KitKat this can apply the same flags a second time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val statusBarCompat = StatusBarCompat.instance
                if (statusBarCompat != null && statusBarCompat.isTranslucentStatusEnabled()) {
                    if (isTransparent) {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    }
                    val content = activity.window.findViewById<View>(android.R.id.content) as ViewGroup
                    val childAt = content.getChildAt(0)
                    if (childAt != null) {
                        childAt.fitsSystemWindows = !isTransparent
                    }
                }
            }
        }

        /**
         * Delegates to AppInitializer with the context only.
         */
        fun initialize(context: Context, timeout: Int = 20 * 1000) {
            AppInitializer.initialize(context)

        }


        @Throws(Exception::class)
        fun readAll(rd: Reader): String {
            val sb = StringBuilder()
            var cp: Int
            val buf = CharArray(4096)
            cp = rd.read(buf)
            while (cp >= 0) {
                sb.append(buf, 0, cp)
                cp = rd.read(buf)
            }
            return sb.toString()
        }


        @Throws(Exception::class)
        fun readFileAsString(filePath: String?): String {
            if (File(filePath).exists()) {
                val reader = FileReader(filePath)
                val fileContents = readAll(reader)
                reader.close()
                return fileContents
            } else {
                return ""
            }
        }

        /**
         * read the contents of the file
         *
         * @param filePath
         *                      the path of the file, the absolute path
         * @return the contents read; empty if the file does not exist, the part read so far if reading fails
         */
        private fun readFileContents(filePath: String): String {
            val stringBuffer = StringBuffer(1000)
            try {
                val fileReader = BufferedReader(FileReader(filePath))
                val buffer = CharArray(1024)
                var n: Int
                // Each chunk is appended up to n characters, so a final partial chunk adds no
                // stale characters left from the previous read.
                while (fileReader.read(buffer).also { n = it } != -1) {
                    stringBuffer.append(String(buffer, 0, n))
                }
                fileReader.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuffer.toString()
        }

        /**
         * system version information
         */
        fun getOsVersion(): String = systemVersionInfo
    }
}
