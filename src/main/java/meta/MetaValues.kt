/*
 * Reads one meta-data value from the manifest's application entry as a string. It gives null when
 * there is no app context, no meta-data or no such key, or when the package lookup fails.
 */
package meta

import android.content.pm.PackageManager
import app.base.ContextHolder

/** 清单 application 下的 meta-data 值 */
object MetaValues {

    @JvmStatic
    fun getValue(key: String): String? = try {
        val context = ContextHolder.getAppContext()
        context?.packageManager
            ?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ?.metaData?.get(key)?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
