/*
 * On failure, prints the stack trace and saves an empty download switch, the same result as a null
 * emission.
 */
package app.base2

import app.util.ConfigUtils

fun gameSwitchErrorHandler(throwable: Throwable) {
    throwable.printStackTrace()
    ConfigUtils.putString("game_download_switch", "")
}
