/*
 * ViewModel for a gift screen: two one-shot queries each return a new LiveData filled from a
 * repository flow, and loadRequest overrides the paged base loader to fetch rebate gift codes ten
 * per page. Each query launches its own coroutine in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedBridaLiaInfo
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean
import app.repo.AppRepo
import app.base.vm.BasePageLoadViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MyGiftVM : BasePageLoadViewModel<RebateGiftCodeBean>(){

    private val repo: AppRepo by lazy {  AppRepo() }

    /**
     * 获得礼包码信息 -- 我的CDK
     */
    fun userCdkList(params: Map<String, Any>): MutableLiveData<ReceivedBridaLiaInfo> {
        val result = MutableLiveData<ReceivedBridaLiaInfo>()
        this.viewModelScope.launch {
            repo.userCdkList(params).catch {
                it.printStackTrace()
                // A failed request posts null, so observers must treat null as the error case.
                result.value = null
            }.collect {
                result.value = it
            }
        }
        // Returned before the request finishes; observers get the value later.
        return result
    }

    /**
     * 可领礼包
     */
    fun getCanDrawList(params: Map<String, Any>): MutableLiveData<AvailableGiftBagEntity> {
        val result = MutableLiveData<AvailableGiftBagEntity>()
        this.viewModelScope.launch {
            repo.getCanDrawList(params).catch {
                it.printStackTrace()
                result.value = null
            }.collect {
                result.value = it
            }
        }
        return result
    }

    /**
     * Holds the latest full rebate page response, beyond the item list emitted to the pager.
     */
    val rebateGiftCodeLD = MutableLiveData<RebateGiftCodeListBean>()

    override suspend fun loadRequest(): Flow<List<RebateGiftCodeBean>?> {
        val params = RequestParams.commonParams(context)
        // The page number comes from the base class, and the page size is fixed at 10.
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()
        val rebateGiftBag = repo.getRebateGiftBag(params)
        // The outer flow is cold, so nothing is collected until the base class collects it.
        return flow {
            // Emit the page's items, then publish the whole response
            rebateGiftBag.collect {
                emit(it?.rebatePropsInfo)
                rebateGiftCodeLD.value = it
            }
        }
    }
}
