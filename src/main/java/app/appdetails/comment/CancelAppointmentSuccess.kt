/*
 * On a successful cancel-appointment reply, posts Unit to appointment; the returned string is not
 * used.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

internal class CancelAppointmentSuccess(
    private val viewModel: AppDetailViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.appointment.postValue(Unit)
    }
}
