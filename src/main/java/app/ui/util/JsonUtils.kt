/*
 * Converts objects to and from JSON with one shared Gson. The two fromJson overloads cover plain
 * classes and generic Types, and any parse error is printed and returned as null.
 */
package app.ui.util

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson 转换, 解析失败时为 null */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
