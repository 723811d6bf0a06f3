/*
 * Serves a paged list of AppInfoEntity through the base class's loadRequest hook, plus three
 * one-shot repository calls launched in viewModelScope. Voucher claims report through the single
 * shared receiveLD, so every claim's outcome reaches the same observer. Tab status and privileges
 * instead give each caller a new LiveData. Failures are caught inside each flow and posted as
 * values rather than thrown.
 */
package app.dalvivel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import app.base.vm.PageLoadViewModel
import app.repo.ZeroYuanZoneRepo
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ZeroYuanZoneVM : PageLoadViewModel<AppInfoEntity>() {
    /**
     * Read on every page load, so set it before loading starts; otherwise the default 0 is sent.
     */
    var dataId = 0
    private val repo by lazy {
        ZeroYuanZoneRepo()
    }

    val receiveLD = MutableLiveData<String>()
    /**
     * Posts the literal "success" for each emitted item. On failure it posts the ApiException
     * message, or the link_fail string for any other error.
     */
    fun receiveVouchers(entity: AppVoucherEntity?,params:Map<String,Any>) {
        viewModelScope.launch {
            repo.receiveVouchers(params)
                .catch {
                    ((it as? ApiException)?.errorMsg ?: context.getString(R.string.link_fail))
                        .apply { receiveLD.postValue(this) }
                }.collect {
                    receiveLD.postValue("success")
                }
        }
    }

    fun getZeroYuanTabStatus(params:Map<String,Any>): MutableLiveData<ZeroYuanTabStatus> {
        val data = MutableLiveData<ZeroYuanTabStatus>()
        viewModelScope.launch {
            repo.getZeroYuanTabStatus(params)
                .catch {
                    // A null value means the request failed, so observers must check for null.
                    data.postValue(null)
                }.collect {
                    data.postValue(it)
                }
        }
        // Returned before the request finishes; the value arrives later through postValue.
        return data
    }

    fun allPrivilege(param: Map<String, String>): MutableLiveData<VipPricilegeBean> {
        val data = MutableLiveData<VipPricilegeBean>()
        viewModelScope.launch {
            repo.allPrivilege(param)
                .catch {
                    data.postValue(null)
                }.collect {
                    data.postValue(it)
                }
        }
        return data
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        // Sends dataId as an Int, the page number as a string and a fixed pageSize of "10".
        val map = RequestParams.commonParams(context)
        map["dataId"] = dataId
        map["pageNum"] = page.toString()
        map["pageSize"] = "10"
        return repo.getCommonList(map)
    }

}
