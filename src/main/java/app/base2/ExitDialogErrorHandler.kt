package app.base2

/**
 * Uses handleFailure, unlike the handleError used by the customer-service and module-auth
 * handlers.
 */
fun exitDialogErrorHandler(viewModel: MainViewModel,throwable: Throwable) {
    viewModel.handleFailure(throwable)
}
