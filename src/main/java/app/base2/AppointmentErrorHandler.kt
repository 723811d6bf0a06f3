package app.base2

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import e.s.b0

/**
 * Reports the failure, then hands null to appointments, as a null result would.
 */
fun appointmentErrorHandler(viewModel: MainViewModel,appointments: b0<List<AutomaticDownloadEntity>>,throwable: Throwable) {
    viewModel.handleFailure(throwable)
    appointments.a(null)
}
