/*
 * Converts dp to pixels by screen density and reads dimension sizes from resources.
 */
package app.util

import android.content.Context
import app.base.ContextHolder

/** dp 与像素换算 */
class ResourceUtils {

    companion object DensityUtils {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

        @JvmStatic
        fun getDimensionPixelSize(resId: Int): Int =
            ContextHolder.getAppContext()?.resources?.getDimensionPixelSize(resId) ?: 0

        /**
         * Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 28.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
