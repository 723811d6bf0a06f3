package app.util

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a second tap on the same view within 500 ms.
 */
fun View.clickThrottled(onClick: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= 500L) {
            last = now
            onClick(it)
        }
    }
}
