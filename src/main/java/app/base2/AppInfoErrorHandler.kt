/*
 * Prints the failure's stack trace and logs its message under a fixed tag.
 */
package app.base2

import android.util.Log

fun appInfoErrorHandler(throwable: Throwable) {
    throwable.printStackTrace()
    Log.i("Dev.Trace", "message = ${throwable.message}")
}
