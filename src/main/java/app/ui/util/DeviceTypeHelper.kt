/*
 * Reads Android system properties behind one shared instance, turning an empty value or any
 * failure of the lookup into null.
 */
package app.ui.util

/** 读取系统属性 (ro.build.* 等) */
class DeviceTypeHelper private constructor() {

    companion object {
        private val instance = DeviceTypeHelper()

        @JvmStatic
        fun getInstance(): DeviceTypeHelper = instance
    }

    /** 系统属性值, 读不到时为 null */
    fun getProperty(name: String): String? = try {
        // SystemProperties is not in the public SDK, so it is reached by reflection, and
        // invoke(null) calls its static get.
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as? String
        if (value.isNullOrEmpty()) null else value
    } catch (e: Exception) {
        null
    }
}
