/*
 * Reports the failure through the view model, then sets the appointment list to null so observers
 * see no data.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import androidx.lifecycle.MutableLiveData

fun appointmentErrorHandler(viewModel: MainViewModel,appointments: MutableLiveData<List<AutomaticDownloadEntity>>,throwable: Throwable) {
    viewModel.handleError(throwable)
    appointments.value = null
}
