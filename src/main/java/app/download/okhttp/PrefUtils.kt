/*
 * Wraps SharedPreferencesUtils so callers may pass a null context, and namespaces the per-package
 * jump URLs under a fixed key prefix.
 */
package app.download.okhttp

import android.content.Context
import app.base.ContextHolder
import com.torvenix.pellanix.common.utils.SharedPreferencesUtils

/**
 * 偏好存储（与 SharedPreferencesUtils 同一个文件）：开关/数值，以及每个下载包对应的跳转地址
 * （下载管理器里点游戏回到它的详情）
 */
object PrefUtils {
    /**
     * A package "com.example.game" is stored under the key "jumpUrl_com.example.game", which keeps
     * these entries apart from other preference keys.
     */
    private const val JUMP_URL_PREFIX = "jumpUrl_"

    @JvmStatic
    fun put(context: Context?, key: String, value: Any) {
        // A null context falls back to the application context.
        SharedPreferencesUtils.put(context ?: ContextHolder.getAppContext(), key, value)
    }

    @JvmStatic
    fun putJumpUrl(packageName: String, jumpUrl: String) {
        SharedPreferencesUtils.put(ContextHolder.getAppContext(), JUMP_URL_PREFIX + packageName, jumpUrl)
    }

    @JvmStatic
    fun getJumpUrl(packageName: String, defaultValue: String): String? =
        SharedPreferencesUtils.get(ContextHolder.getAppContext(), JUMP_URL_PREFIX + packageName, defaultValue) as String?
}
