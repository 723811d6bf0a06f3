package com.torvenix.pellanix.basecommons.util

import android.view.View
import app.util.clickNoRepeat

/**
 * A click listener that drops a second tap within [interval] ms (the shared window of
 * [clickNoRepeat]).
 */
fun View.setOnClickNoDoubListener(interval: Long = 1000L, onClick: (View) -> Unit) {
    clickNoRepeat(interval, onClick)
}
