/*
 * Wraps one private SharedPreferences file, FILE_NAME, with typed read and write helpers and a
 * per-package jump URL store. get and put choose the typed getter or putter from the runtime type
 * of the default or value. clear, remove and put all write through SharedPreferencesCompat.apply.
 * The jump URL helpers use the Context stored by setContext, so setContext must run before them;
 * the other methods take a Context from the caller.
 */
package app.download.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * SharedPreferences 工具类.
 */
@SuppressLint("StaticFieldLeak")
object SPUtils {

    /** 文件键名  */
    const val FILE_NAME = "share_data"
    /**
     * Default jump URL, returned when a package has no stored entry and saved when putJumpUrl gets
     * a null or empty URL.
     */
    const val appTetails = "bm://app.details?pageCode=details&appId=null&userId=%s"

    @JvmStatic
    fun getJumpUrl(packName: String, jumpUrl: String?): String {
        var packName = packName
        packName = if (TextUtils.isEmpty(packName)) "" else packName
        // The key is "pck" plus the package name, so an empty name maps to "pck"; the String
        // default makes get use getString.
        return get(appContext, "pck$packName", appTetails) as String
    }

    @JvmStatic
    fun putJumpUrl(packName: String?, jumpUrl: String?) {
        var packName = packName
        var jumpUrl = jumpUrl
        packName = if (TextUtils.isEmpty(packName)) "" else packName
        // A null or empty URL is stored as appTetails, so a later getJumpUrl returns the same
        // value as for a package never saved.
        jumpUrl = if (TextUtils.isEmpty(jumpUrl)) appTetails else jumpUrl
        if (jumpUrl != null) {
            put(appContext, "pck$packName", jumpUrl)
        }
    }

    /**
     * Shared by the jump URL helpers; null until setContext runs.
     */
    private var appContext: Context? = null

    fun setContext(paramContext: Context?) {
        appContext = paramContext
    }

    /** 获取保存的数据  */
    operator fun get(context: Context?, key: String?, defaultObject: Any): Any? {
        // With a null context sp is null, so every branch yields null.
        val sp = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The runtime type of defaultObject picks the getter, e.g. get(ctx, "k", 0) calls getInt;
        // a key stored under another type makes SharedPreferences throw ClassCastException, and
        // unsupported default types return null.
        return when (defaultObject) {
            is String -> {
                sp?.getString(key, defaultObject)
            }
            is Int -> {
                sp?.getInt(key, defaultObject)
            }
            is Boolean -> {
                sp?.getBoolean(key, defaultObject)
            }
            is Float -> {
                sp?.getFloat(key, defaultObject)
            }
            is Long -> {
                sp?.getLong(key, defaultObject)
            }
            else -> null
        }
    }

    /** 保存数据  */
    fun put(context: Context?, key: String?, obj: Any) {
        val sp = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val editor = sp?.edit()

        // Types without a typed putter are saved through toString, e.g. a Double 1.5 becomes the
        // String "1.5" and must be read back with a String default.
        when (obj) {
            is String -> {
                editor?.putString(key, obj)
            }
            is Int -> {
                editor?.putInt(key, obj)
            }
            is Boolean -> {
                editor?.putBoolean(key, obj)
            }
            is Float -> {
                editor?.putFloat(key, obj)
            }
            is Long -> {
                editor?.putLong(key, obj)
            }
            else -> {
                editor?.putString(key, obj.toString())
            }
        }
        // editor is null only when context was null, and then nothing is written.
        if (editor != null) {
            SharedPreferencesCompat.apply(editor)
        }
    }

    /** 清除所有数据  */
    fun clear(context: Context) {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val editor =sp.edit()
        editor.clear()
        SharedPreferencesCompat.apply(editor)
    }

    /** 查询某个key是否存在  */
    fun contains(context: Context, key: String?): Boolean {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    /** 移除某个key值已经对应的值  */
    fun remove(context: Context, key: String?) {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(key)
        SharedPreferencesCompat.apply(editor)
    }


    /** 返回所有的键值对  */
    fun getAll(context: Context): Map<String, *> {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        return sp.all
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private object SharedPreferencesCompat {
        /**
         * Looked up once, when this object is first used; null if Editor has no public apply
         * method.
         */
        private val APPLY_METHOD: Method? = findApplyMethod()

        /**
         * 反射查找apply的方法
         */
        private fun findApplyMethod(): Method? {
            try {
                val cls: Class<*> = SharedPreferences.Editor::class.java
                return cls.getMethod("apply")
            } catch (ignored: NoSuchMethodException) {
            }
            return null
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        fun apply(editor: SharedPreferences.Editor) {
            // apply queues the write asynchronously while commit writes synchronously; a missing
            // method or any of the caught reflection errors falls through to commit.
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor)
                    return
                }
            } catch (ignored: IllegalArgumentException) {
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
            editor.commit()
        }
    }
}
