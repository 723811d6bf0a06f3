/*
 * Stores each emitted appointment list, null included, in the caller's live data. Each new list
 * replaces the previous one.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

class AppointmentListCollector(private val appointments: MutableLiveData<List<AutomaticDownloadEntity>>) : FlowCollector<List<AutomaticDownloadEntity>?> {
    override suspend fun emit(appointmentList: List<AutomaticDownloadEntity>?) {
        // Assigning value directly requires this emit to run on the main thread.
        appointments.value = appointmentList
    }
}
