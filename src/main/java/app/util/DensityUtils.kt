/*
 * Converts dp and sp to pixels with the context's display density, adding 0.5 before truncating to
 * round to the nearest pixel. With no context, the application context from ContextHolder is used.
 * If that is also null, the input is returned unscaled, and the screen width is 0. The Double and
 * no-context overloads all forward to dp2px.
 */
package app.util

import android.content.Context
import app.base.ContextHolder

/**
 * dp and sp to pixel conversions and the screen width, from a context's display metrics (the
 * application's when none is given).
 */
class DensityUtils {

    companion object {

        @JvmStatic
        fun dp2px(context: Context?, dp: Float): Int {
            val ctx = context ?: ContextHolder.getAppContext() ?: return dp.toInt()
            // At density 2.75, 10dp is 27.5, plus 0.5 gives 28 px.
            return (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun dp2px(dp: Float): Int = dp2px(null, dp)

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun dpToPx(dp: Float): Int = dp2px(null, dp)

        @JvmStatic
        fun dp2px(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

        @JvmStatic
        fun dpToPx(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

        @JvmStatic
        fun spToPx(context: Context?, sp: Float): Int {
            val ctx = context ?: ContextHolder.getAppContext() ?: return sp.toInt()
            // scaledDensity includes the user's font-size setting, so sp results grow with it.
            return (sp * ctx.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        }

        @JvmStatic
        fun getScreenWidth(context: Context?): Int {
            val ctx = context ?: ContextHolder.getAppContext() ?: return 0
            return ctx.resources.displayMetrics.widthPixels
        }
    }
}
