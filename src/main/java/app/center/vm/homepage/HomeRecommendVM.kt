/*
 * Sends home-page requests and publishes their results as LiveData for the UI to observe. Each
 * request method builds a parameter map, either from common params for the Context or from the
 * caller's map, and launches a coroutine in viewModelScope that collects a flow from the shared
 * repo. Most methods write each emitted value to one LiveData, and on failure pass the error to
 * handleError and set that LiveData to null. Observers therefore see null both for an empty
 * response and for a failed call.
 */
package app.center.vm.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeRecommendRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeRecommendVM : HomeBaseVM() {

    val activityReceived = MutableLiveData<BmHomeActivityInfo?>()

    val ballInfo = MutableLiveData<SuspensionBallInfo?>()

    val infiniteAppList = MutableLiveData<MutableList<AppInfoEntity?>?>()

    val userSignInfo = MutableLiveData<UserSignInfo?>()

    /**
     * Filled by getReceiveInfo, not by a method of the same name.
     */
    val taskInfo = MutableLiveData<TaskReceiveInfo?>()

    /**
     * Filled by floatBall; getReceiveInfo writes to taskInfo instead.
     */
    val receiveInfo = MutableLiveData<SuspensionBallInfo?>()

    /**
     * The repo is created on the first request, and all methods share it.
     */
    private val repo by lazy { HomeRecommendRepo() }


    fun getBallInfo(context: Context) {
        val params = RequestParams.getCommonParams(context)
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here
        // and the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.getBallInfo(params)
                .catch { handleError(it); ballInfo.value = null }
                .collect { ballInfo.value = it }
        }
    }

    /**
     * The caller tracks the page number; the page size is fixed at ten, and each page replaces the
     * previous list value.
     */
    fun getInfiniteAppList(pageNumAppList: String, dataId: String, context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["pageNum"] = pageNumAppList
        params["pageSize"] = "10"
        params["dataId"] = dataId
        viewModelScope.launch {
            repo.getInfiniteAppList(params)
                .catch { handleError(it); infiniteAppList.value = null }
                .collect { infiniteAppList.value = it }
        }
    }


    fun received(context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["activityCode"] = "2018-CSUST"
        params["terminal"] = "android"
        viewModelScope.launch {
            repo.received(params)
                .catch { handleError(it); activityReceived.value = null }
                .collect { activityReceived.value = it }
        }
    }

    fun userSignInfo(params: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.userSignInfo(params)
                .catch { handleError(it); userSignInfo.value = null }
                .collect { userSignInfo.value = it }
        }
    }

    /**
     * A failure is only reported to handleError; no LiveData changes.
     */
    fun gameUnInstallReport(params: MutableMap<String, String>) {
        viewModelScope.launch {
            // the response body is not used
            repo.gameUnInstallReport(params)
                .catch { handleError(it) }
                .collect { }
        }
    }

    fun getReceiveInfo(params: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.getReceiveInfo(params)
                .catch { handleError(it); taskInfo.value = null }
                .collect { taskInfo.value = it }
        }
    }

    fun floatBall(context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["activityCode"] = "newUser-Welfare"
        viewModelScope.launch {
            repo.floatBall(params)
                .catch { handleError(it); receiveInfo.value = null }
                .collect { receiveInfo.value = it }
        }
    }

}
