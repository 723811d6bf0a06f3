/*
 * Passes the failure to the view model's handleError. The stored customer-service settings are
 * left as they were.
 */
package app.base2

fun customerServiceErrorHandler(viewModel: MainViewModel,throwable: Throwable) {
    viewModel.handleError(throwable)
}
