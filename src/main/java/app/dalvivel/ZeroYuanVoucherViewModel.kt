/*
 * Fetches paged lists of app entries for one data id and claims vouchers, reporting each claim
 * outcome as a string in receiveLD. The paging base class supplies the page counter and invokes
 * loadRequest, while receiveVouchers runs on its own coroutine in viewModelScope and shares only
 * the repository with it.
 */
package app.dalvivel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.base.vm.PageLoadViewModel
import app.repo.ZeroYuanZoneRepo
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ZeroYuanVoucherViewModel : PageLoadViewModel<AppInfoEntity>() {

    /**
     * Set this before loading starts, since every list request sends it as "dataId".
     */
    var dataId: Int = 0

    // Voucher claim result: "success" or an error message
    val receiveLD = MutableLiveData<String>()
    private val repo by lazy { ZeroYuanZoneRepo() }

    fun receiveVouchers(entity: AppVoucherEntity?, params: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.receiveVouchers(params)
                .catch {
                    if (it is ApiException) {
                        receiveLD.postValue(it.errorMsg)
                    } else {
                        receiveLD.postValue(context.getString(R.string.link_fail))
                    }
                }.collect {
                    receiveLD.postValue("success")
                }
        }
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        val mapResult = RequestParams.commonParams(context)
        mapResult["dataId"] = dataId
        // Page number and size go as strings, while dataId stays an Int.
        mapResult["pageNum"] = page.toString()
        val pageSize = 10
        mapResult["pageSize"] = pageSize.toString()
        return repo.getCommonList(mapResult)
    }
}
