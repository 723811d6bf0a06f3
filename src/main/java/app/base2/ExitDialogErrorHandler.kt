package app.base2

/**
 * Reports the failure through the view model's handleError.
 */
fun exitDialogErrorHandler(viewModel: MainViewModel,throwable: Throwable) {
    viewModel.handleError(throwable)
}
