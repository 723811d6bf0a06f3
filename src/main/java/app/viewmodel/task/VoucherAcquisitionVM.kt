/*
 * Loads voucher lists and app details, claims vouchers and reports visits through the repository,
 * and publishes the results to the view through LiveData fields. Each method launches one
 * coroutine in viewModelScope, so it is cancelled when the view model is cleared. Each coroutine
 * collects one repository flow. Failures are caught and printed, and some calls also post to an
 * error field. The one-key method only signals observers and makes no repository call.
 */
package app.viewmodel.task

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class VoucherAcquisitionVM : BaseViewModel() {
    /**
     * Set by the two list calls on failure, while errorLiveData is fed only by the receive calls.
     */
    val errorMsg: MutableLiveData<String?> = MutableLiveData()
    val errorLiveData = MutableLiveData<String?>()

    val gameVouchers: MutableLiveData<GameVouchersBean?> = MutableLiveData()
    val flag: MutableLiveData<Boolean> = MutableLiveData()
    val oneKeyCollectionLivData = MutableLiveData<Unit>()
    val appInfo: MutableLiveData<AppInfoEntity?> = MutableLiveData()

    /**
     * Lazy, so the repository is created on the first request.
     */
    private val repo: AppRepo by lazy { AppRepo() }

    /**
     * 专属代金券列表
     */
    fun exclusiveList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.exclusiveList(map).catch {
                it.printStackTrace()
                // The logged-in list posts null here rather than the message, so observers get an
                // error event without text.
                errorMsg.value = null
            }.collect {
                gameVouchers.value = it
            }
        }
    }

    /**
     * 批量上报访问数据
     */
    fun batchVisitReport(map: Map<String, Any>) {
        viewModelScope.launch {
            // Emitted results are discarded and failures are only printed.
            repo.batchVisitReport(map).catch {
                it.printStackTrace()
            }.collect {
            }
        }
    }

    /**
     * 游戏专属代金券列表(未登录)
     */
    fun exclusiveListNotLogin(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.exclusiveListNotLogin(map).catch {
                it.printStackTrace()
                // Posts the throwable's message, which can itself be null.
                errorMsg.value = it.message
            }.collect {
                gameVouchers.value = it
            }
        }
    }

    /**
     * 查询应用详情
     */
    fun getByIdAppInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getByIdAppInfo(map).catch {
                it.printStackTrace()
            }.collect {
                appInfo.value = it
            }
        }
    }

    /**
     * 领取代金券
     */
    fun receiveVouchers(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveVouchers(map).catch {
                it.printStackTrace()
                // Only ApiException failures reach errorLiveData, and other throwables are just
                // printed.
                if (it is ApiException) {
                    errorLiveData.value = it.errorMsg
                }
            }.collect {
                // setValue notifies observers on each emission even when flag is already false.
                flag.value = false
            }
        }
    }

    /**
     * 一键领取所有代金券
     */
    fun receiveWhole(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveWhole(map).catch {
                it.printStackTrace()
                if (it is ApiException) {
                    errorLiveData.value = it.errorMsg
                }
            }.collect {
                flag.value = false
            }
        }
    }

    /**
     * 一键领取
     */
    fun oneKeyCollection(view: View) {
        // Unit carries no data, and each call notifies active observers again.
        oneKeyCollectionLivData.value = Unit
    }
}
