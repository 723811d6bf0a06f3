@file:JvmName("ClickThrottle")

package app.util

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that lets at most one click through per interval (milliseconds); quicker
 * repeats are dropped.
 */
fun View.clickThrottle(interval: Long = 500L, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            onClick(view)
        }
    }
}
