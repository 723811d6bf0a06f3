/*
 * Runs rebate-application requests through the shared repository on viewModelScope and publishes
 * each result to a LiveData that the UI observes. Each request method launches a coroutine and
 * collects the repository flow. On failure, the catch block passes the throwable to handleError
 * and writes a fallback value (null or false), so observers hear about both outcomes. ignoreRemind
 * is the exception and publishes nothing. Repeated calls start independent coroutines, so
 * whichever finishes last sets the value.
 */
package app.rebate.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import rebate.api.RebateApiRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean
import com.torvenix.pellanix.valrito.bean.RebateApplyBean
import com.torvenix.pellanix.valrito.bean.RebateAvailableListInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RebateApplyViewModel : BaseViewModel() {


    private val repo = RebateApiRepo.instance
    /**
     * Used only to build the common request parameters.
     */
    val context: Application = BaseApplication.baseApplication

    val rebateApplyList = MutableLiveData<RebateAvailableListInfo?>()

    val gameInfo = MutableLiveData<GameCharacterInformationBean?>()

    /**
     * Emissions only set true, so if the flow completes without emitting, observers see no new
     * value.
     */
    val submitStatus = MutableLiveData<Boolean>()

    fun batchApplyReward(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.batchApplyReward(map).catch {
                it.printStackTrace()
                handleError(it)
                submitStatus.value = false
            }.collect {
                submitStatus.value = true
            }
        }
    }

    fun getApplyGameRole(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.getApplyGameRole(map).catch {
                it.printStackTrace()
                handleError(it)
                gameInfo.value = null
            }.collect {
                gameInfo.value = it
            }
        }
    }


    val rebateApplyDataOldLiveData = MutableLiveData<List<RebateApplyBean>?>()

    fun getRebateApplyOldData() {
        viewModelScope.launch {
            val commonParams = RequestParams.commonParams(context)
            repo.getRebateApplyData(commonParams).catch {
                // Null marks a failed load; unlike the other handlers, this one prints no stack
                // trace.
                rebateApplyDataOldLiveData.value = null
                handleError(it)
            }.collect {
                rebateApplyDataOldLiveData.value = it
            }
        }
    }

    fun groupApplication(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.groupApplication(map).catch {
                it.printStackTrace()
                handleError(it)
                rebateApplyList.value = null
            }.collect {
                rebateApplyList.value = it
            }
        }
    }

    fun ignoreRemind() {
        // The parameters are built before launching, while getRebateApplyOldData builds them
        // inside the coroutine.
        val map = RequestParams.commonParams(context)
        viewModelScope.launch {
            // The empty collect is still needed, because the flow does not run the request until
            // it is collected.
            repo.ignoreRemind(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
            }
        }
    }
}
