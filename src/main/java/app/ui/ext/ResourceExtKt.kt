/*
 * Gives Context, Fragment, View, ViewHolder and RecyclerView receivers shortcuts for reading
 * colors, drawables, dimensions, integers, strings and string arrays, each delegating down to the
 * Context version. An application-wide context backs layout inflation and resource access without
 * a receiver. Two string helpers format numbers and return the input unchanged when it cannot be
 * parsed.
 */
package app.ui.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.vm.BaseApplication
import java.math.BigDecimal
import java.text.DecimalFormat

/*  Context  */
fun Context.getColorCompat(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getDrawableCompat(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.getDimensionPixelSize(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.getInteger(id: Int): Int {
    return resources.getInteger(id)
}

fun Context.getStringRes(id: Int): String {
    return resources.getString(id)
}

fun Context.getStringArray(id: Int): Array<String> {
    return resources.getStringArray(id)
}

/*  Context  */



/*  Fragment  */
fun Fragment.getColor(id: Int): Int {
    // requireContext throws IllegalStateException while the fragment is not attached, so these
    // helpers work only between attach and detach.
    return this.requireContext().getColorCompat(id)
}

fun Fragment.getDrawable(id: Int): Drawable? {
    return this.requireContext().getDrawableCompat(id)
}

fun Fragment.getDimensionPixelSize(id: Int): Int {
    return this.requireContext().getDimensionPixelSize(id)
}

fun Fragment.getInteger(id: Int): Int {
    return this.requireContext().getInteger(id)
}

fun Fragment.getString(id: Int): String {
    return this.requireContext().getStringRes(id)
}

fun Fragment.getStringArray(id: Int): Array<String> {
    return this.requireContext().getStringArray(id)
}
/*  Fragment  */



/*  View  */
fun View.getColor(id: Int): Int {
    // Uses the view's own context, which may be a themed wrapper rather than the Activity.
    return this.context.getColorCompat(id)
}

fun View.getDrawable(id: Int): Drawable? {
    return this.context.getDrawableCompat(id)
}

fun View.getDimensionPixelSize(id: Int): Int {
    return this.context.getDimensionPixelSize(id)
}

fun View.getInteger(id: Int): Int {
    return this.context.getInteger(id)
}

fun View.getString(id: Int): String {
    return this.context.getStringRes(id)
}

fun View.getStringArray(id: Int): Array<String> {
    return this.context.getStringArray(id)
}
/*  View  */


/*  RecyclerView.ViewHolder  */
fun RecyclerView.ViewHolder.getColor(id: Int): Int {
    return this.itemView.getColor(id)
}

fun RecyclerView.ViewHolder.getDrawable(id: Int): Drawable? {
    return this.itemView.getDrawable(id)
}

fun RecyclerView.ViewHolder.getDimensionPixelSize(id: Int): Int {
    return this.itemView.getDimensionPixelSize(id)
}

fun RecyclerView.ViewHolder.getString(id: Int): String {
    return this.itemView.getString(id)
}

fun RecyclerView.ViewHolder.getStringArray(id: Int): Array<String> {
    return this.itemView.getStringArray(id)
}
/*  RecyclerView.ViewHolder  */


/*  RecyclerView  */
fun RecyclerView.getInteger(id: Int): Int {
    return this.context.getInteger(id)
}
/*  RecyclerView  */



/**
 * 获取 LayoutInflater
 */
inline val Context.layoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


// Application-wide context used by the receiver-less helpers below
val context: Context
    get() = BaseApplication.getApplication()

/**
 * Inflates with the application context, so no activity theme applies; with a null parent the
 * root's layout params from XML are not kept.
 */
fun inflate(@LayoutRes res: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View =
        context.layoutInflater.inflate(res, parent, attachToParent)

/**
 * 获取 Resources
 */
val resources: Resources get() = context.resources

/**
 * Throws ClassCastException when the context is not a FragmentActivity, for example an application
 * or wrapped context.
 */
fun Context.asFragmentActivity(): FragmentActivity = this as FragmentActivity


/**
 * Multiplies exactly with BigDecimal, so "0.125" becomes "12.5%"; toPlainString keeps "1" as
 * "100%" instead of "1E+2%", and non-numeric input comes back unchanged.
 */
fun String.toPercent(): String {
    return runCatching {
        val value = BigDecimal(this)
            .multiply(BigDecimal("100"))
            .stripTrailingZeros()
            .toPlainString()
        "$value%"
    }.getOrDefault(this)
}

/**
 * Groups thousands with the default locale's separator and keeps up to eight fraction digits, so
 * "1234567.5" gives "1,234,567.5" in an English locale; unparseable input is returned as is.
 */
fun String.formatNumber(): String {
    return runCatching {
        val format = DecimalFormat().apply {
            applyPattern(",###.########")
        }
        format.format(this.toDouble())
    }.getOrDefault(this)
}
