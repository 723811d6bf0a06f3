package com.torvenix.pellanix.basecommons.ext

import android.widget.TextView

/**
 * Compound drawables of a TextView given by resource id (0 for none), each at its own size.
 */
object TextDrawableUtils {

    @JvmStatic
    fun setDrawable(view: TextView, left: Int, top: Int, right: Int, bottom: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }
}
