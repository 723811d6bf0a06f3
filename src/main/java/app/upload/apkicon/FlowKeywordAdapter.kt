package app.upload.apkicon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity

/**
 * Fills a container with one child view a list entry: children missing for the count are made
 * from the named view class (its one-argument Context constructor) and added, surplus children
 * are removed, and each child is handed to the binder with its position and whether it was just
 * made (a new child has none of the container's styling yet).
 */
class FlowKeywordAdapter {

    fun interface Binder {
        fun bind(view: View?, position: Int, created: Boolean)
    }

    fun fill(context: Context?, parent: ViewGroup?, count: Int, viewClassName: String, binder: Binder) {
        if (context == null || parent == null) {
            return
        }
        while (parent.childCount > count) {
            parent.removeViewAt(parent.childCount - 1)
        }
        for (i in 0 until count) {
            var view: View? = parent.getChildAt(i)
            val created = view == null
            if (view == null) {
                view = Class.forName(viewClassName).getConstructor(Context::class.java).newInstance(context) as View
                parent.addView(view)
            }
            binder.bind(view, i, created)
        }
    }

    companion object {

        /** A new keyword view: the trimmed word in white on a rounded tag of the keyword's colour (#0089FF by default). */
        @JvmStatic
        fun loadKeyWord(keyword: AppKeywordsEntity?, tv: TextView?) {
            if (keyword == null || tv == null) {
                return
            }
            val density = tv.resources.displayMetrics.density
            tv.text = keyword.word?.trim { it <= ' ' } ?: ""
            tv.textSize = 10f
            tv.gravity = Gravity.CENTER
            tv.setPadding((4 * density).toInt(), (1 * density).toInt(), (4 * density).toInt(), (1 * density).toInt())
            val drawable = GradientDrawable()
            drawable.cornerRadius = 2 * density
            tv.background = drawable
            val color = if (TextUtils.isEmpty(keyword.color)) "#0089FF" else keyword.color
            try {
                drawable.setStroke(2, Color.parseColor(color))
                drawable.setColor(Color.parseColor(color))
            } catch (ignored: IllegalArgumentException) {
                drawable.setStroke(2, Color.parseColor("#0089FF"))
                drawable.setColor(Color.parseColor("#0089FF"))
            }
            tv.setTextColor(Color.WHITE)
            if (tv.layoutParams is ViewGroup.MarginLayoutParams) {
                (tv.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = (4 * density).toInt()
            }
        }
    }
}
