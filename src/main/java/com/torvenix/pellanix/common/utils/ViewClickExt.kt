package com.torvenix.pellanix.common.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Runs action on a click, then ignores further clicks for windowMillis.
 */
fun View.clickThrottleFirst(windowMillis: Long = 1000L, action: () -> Unit) {
    RxView.clicks(this).throttleFirst(windowMillis, TimeUnit.MILLISECONDS).subscribe { action() }
}
