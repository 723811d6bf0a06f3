/*
 * Only prints the failure's stack trace and changes no state.
 */
package app.base2

fun customerInfoErrorHandler(throwable: Throwable) {
    throwable.printStackTrace()
}
