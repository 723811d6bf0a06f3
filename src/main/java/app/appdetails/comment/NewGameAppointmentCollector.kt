/*
 * Receives the result of the new-game appointment flow and signals success to the view model.
 */
package app.appdetails.comment

import kotlinx.coroutines.flow.FlowCollector

class NewGameAppointmentCollector(
    private val viewModel: AppDetailViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onNewGameAppointment(value)
    }

    private suspend fun onNewGameAppointment(value: String) {
        // The emitted string is ignored and only the event matters, so every emission sets
        // appointment to Unit.
        viewModel.appointment.value = Unit
    }
}
