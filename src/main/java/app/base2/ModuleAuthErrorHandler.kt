/*
 * Passes the failure to the view model's shared handleError and does no local recovery.
 */
package app.base2

fun moduleAuthErrorHandler(viewModel: MainViewModel,throwable: Throwable) {
    viewModel.handleError(throwable)
}
