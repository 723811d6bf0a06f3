package app.base2

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import e.s.b0
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null list is passed through, matching what the error handler sends.
 */
class AppointmentListCollector(private val appointments: b0<List<AutomaticDownloadEntity>>) : FlowCollector<List<AutomaticDownloadEntity>?> {
    override suspend fun emit(appointmentList: List<AutomaticDownloadEntity>?) {
        appointments.a(appointmentList)
    }
}
