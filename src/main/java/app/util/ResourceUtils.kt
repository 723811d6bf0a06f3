package app.util

import android.content.Context

/** dp 与像素换算 */
class ResourceUtils {

    companion object DensityUtils {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
