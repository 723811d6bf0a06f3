/*
 * Sets the status bar's color and whether its icons are drawn dark, writing straight to the
 * activity's window; each call stands alone and does nothing on too old a platform.
 */
package com.torvenix.pellanix.library.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色与明暗模式
 */
object StatusBarHelper {
    /** 设置状态栏颜色，alpha 为 0..255 的遮罩透明度 */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        // statusBarColor only shows when the window draws the bar background, so the translucent
        // flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Each channel is scaled toward black by 1 - alpha/255 and rounded: red 200 with alpha 51
        // gives 200 × 0.8 + 0.5, so 160.
        val a = 1 - alpha / 255f
        val r = (Color.red(color) * a + 0.5).toInt()
        val g = (Color.green(color) * a + 0.5).toInt()
        val b = (Color.blue(color) * a + 0.5).toInt()
        // A color of 0 gives a transparent bar; any other gives an opaque color, ignoring the
        // input's own alpha.
        window.statusBarColor = if (color == 0) Color.TRANSPARENT else Color.argb(255, r, g, b)
    }

    /** 状态栏文字深色（light = true）或浅色 */
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        // Only the light-status-bar bit changes; the other visibility flags are kept.
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }
}
