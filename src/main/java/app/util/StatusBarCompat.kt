/*
 * One shared instance compares the running SDK level with KitKat.
 */
package app.util

import android.os.Build

/** 状态栏能否设为半透明 (KitKat 起) */
class StatusBarCompat private constructor() {

    companion object {
        /**
         * Never null despite its type.
         */
        @JvmStatic
        val instance: StatusBarCompat? = StatusBarCompat()
    }

    fun isTranslucentStatusEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}
