/*
 * Loads app-detail data through AppRepo and publishes the results in LiveData fields for the
 * screen to observe. Each public method starts a coroutine in viewModelScope, which runs on the
 * main thread, so LiveData values are set directly. It collects one repository flow and forwards
 * the caller's parameter map unchanged. Failures are caught and their stack traces printed. Only
 * askUpdate reports both outcomes with toasts, and only listHistoryActivityByAppId clears its
 * LiveData on error.
 */
package app.detail.tail.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.SystemUserCache
import app.repo.AppRepo
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppDetailsTailVM : BaseViewModel() {

    val rebate : MutableLiveData<NoticeRebateBean> = MutableLiveData<NoticeRebateBean>()
    val rebateDetails = MutableLiveData<RebateDetailsEntity?>()

    /**
     * The repository is created on first use and shared by every request in this view model.
     */
    private val repo: AppRepo by lazy { AppRepo() }

    val gameActivityList = MutableLiveData<List<GameActivityEntity>?>()
    val gameActivity = MutableLiveData<GameActivityVosEntity?>()

    fun getRebateUnreadInfo(map: Map<String, Any>){
        // The request runs only when a cached system user exists and its loginStatus is true. A
        // null cache or a false status sends nothing, and rebate keeps its previous value.
        if (SystemUserCache.getSystemUserCache()?.loginStatus == true){
            viewModelScope.launch {
                repo.getRebateUnreadInfo(map)
                    .catch { it.printStackTrace() }
                    .collect {
                        rebate.value = it
                    }
            }
        }
    }

    fun askUpdate(map: Map<String, Any>){
        viewModelScope.launch {
            repo.askUpdate(map)
                .catch {
                    it.printStackTrace()
                    // A non-empty server message from an ApiException is shown as is. Any other
                    // throwable, or an empty message, falls back to the fixed failure text.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                    } else {
                        ToastHelper.showToast(BaseApplication.getBaseApplication(),"求更新失败，请稍后再试~")
                    }
                }
                .collect {
                    // Any emitted value counts as success, and its content is ignored.
                    ToastHelper.showToast(BaseApplication.getBaseApplication(),"提交成功~")
                }
        }
    }

    fun listActivityByAppId(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.listActivityByAppId(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    gameActivity.value = it
                }
        }
    }

    fun listHistoryActivityByAppId(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.listHistoryActivityByAppId(map)
                .catch {
                    it.printStackTrace()
                    // Setting null on failure lets observers react to a failed load. The other
                    // loaders leave their LiveData unchanged when a request fails.
                    gameActivityList.value = null
                }
                .collect {
                    gameActivityList.value = it
                }
        }
    }

    fun rebateActivityDetails(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.rebateActivityDetails(map)
                .catch { it.printStackTrace() }
                .collect { rebateDetails.value = it }
        }
    }

    /**
     * The response is discarded, so only failures leave a trace, in the printed stack trace.
     */
    fun updateReadMark(map: Map<String, Any>){
        viewModelScope.launch {
            repo.updateReadMark(map)
                .catch { it.printStackTrace() }
                .collect {
                }
        }
    }
}
