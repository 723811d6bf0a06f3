/*
 * Loads pages of new-game appointment entries through the inherited page loader, with loadRequest
 * building the query from dataId and the inherited page counter. Booking and cancelling each
 * launch a request in viewModelScope and return a new LiveData that receives the string result; on
 * failure handleError runs and that LiveData gets no value. A separate check posts to
 * appointmentWeixin whether both WeChat states equal 1.
 */
package app.newgame.appointment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.PageLoadViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewGameAppointmentViewModel : PageLoadViewModel<AppInfoEntity?>() {
    var dataId: String? = "0"
    val appointmentWeixin = MutableLiveData<Boolean>()
    private val repo: AppRepo by lazy { AppRepo() }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity?>?> {
        val params = RequestParams.commonParams(context)
        // A null dataId is still sent, as an empty string.
        params["dataId"] = dataId ?: ""
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()
        params["pageLocation"] = "newGameAppointment"
        return repo.getNewTourBookingList(params)
    }

    fun cancelNewGameAppointment(map: Map<String, Any>): MutableLiveData<String?> {
        // Each call gets its own LiveData, so an observer sees only the result of its own request.
        val observableString: MutableLiveData<String?> = MutableLiveData()
        viewModelScope.launch {
            repo.getNewGameAppointmentCancel(map).catch {
                handleError(it)
            }.collect {
                observableString.postValue(it)
            }

        }
        return observableString
    }

    fun getNewGameAppointment(map: Map<String, Any>): MutableLiveData<String?> {
        val observableString: MutableLiveData<String?> = MutableLiveData()
        viewModelScope.launch {
            repo.getNewGameAppointment(map).catch {
                handleError(it)
            }.collect {
                observableString.postValue(it)
            }

        }
        return observableString
    }

    fun getWechatOfficial(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getWechatOfficial(map).catch {
                it.printStackTrace()
                appointmentWeixin.postValue(false)
            }.collect { i ->
                if (i == null){
                    appointmentWeixin.postValue(false)
                }else{
                   if (i.wechatState==1&&i.officialState==1){
                       appointmentWeixin.postValue(true)
                   }else{
                       appointmentWeixin.postValue(false)
                   }
                }
            }
        }
    }
}
