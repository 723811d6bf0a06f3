/*
 * Backs the rebate application record screen: the base class pages through records via
 * loadRequest, and the other methods each launch a coroutine in viewModelScope that collects one
 * repository or config flow and posts the result to a LiveData field. Customer service config goes
 * to customerServiceLiveData, and reward details and code lists go to rewardEntity and cdkList,
 * which receive null on failure. Each fetch is independent, so calls can come in any order.
 */
package app.rebate.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.api.service.AppConfigApi
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean
import rebate.api.RebateApiRepo
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateGiftCodeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RebateApplyRecordViewModel : BasePageLoadViewModel<RebateApplyRecordNewBean>() {
    private val repo: RebateApiRepo = RebateApiRepo.instance
    /**
     * Config lookups go through a separate Retrofit service rather than RebateApiRepo.
     */
    private val configRepo: AppConfigApi =
        ApiDomainRetrofit.instance.getApiService(AppConfigApi::class.java)
    val customerServiceLiveData = MutableLiveData<CommonSingleConfig>()
    val rewardEntity = MutableLiveData<List<RewardDetailsEntity>?>()
    val cdkList = MutableLiveData<List<BridaLiaEntity>?>()

    override suspend fun loadRequest(): Flow<List<RebateApplyRecordNewBean>?> {
        val params = RequestParams.commonParams(context)
        // The page comes from the base class, so this request reflects whatever page it has set
        // before calling loadRequest.
        params["pageNum"] = page
        return repo.applicationRecord(params)
    }

    fun getCustomerService(key: String) {
        viewModelScope.launch {
            flow {
                val response = configRepo.getConfigByKey(key)
                emit(response?.data())
            }.catch {
                // Failures go to the base class handler, and customerServiceLiveData keeps its
                // previous value.
                handleError(it)
            }.collect {
                customerServiceLiveData.postValue(it)
            }
        }
    }

    /**
     * 获取礼包码奖励明细
     * @property applicationId Int 申请记录Id
     */
    fun rewardDetails(applicationId : Int){
        val params = RequestParams.commonParams(context)
        params["applicationId"] = applicationId
        viewModelScope.launch {
            repo.rewardDetails(params).catch { cause ->
                cause.printStackTrace()
                // Only an ApiException with a non-empty errorMsg shows a toast, and any other
                // error is just printed.
                if (cause is ApiException) {
                    if (!TextUtils.isEmpty(cause.errorMsg)) ToastHelper.showToast(
                        context,
                        cause.errorMsg
                    )
                }
                // Posting null lets observers tell a failed request apart from a successful empty
                // list.
                rewardEntity.postValue(null)
            }.collect {
                rewardEntity.postValue(it)
            }
        }
    }

    /**
     * 获取礼包码列表
     * @property applicationId Int 申请记录Id
     */
    fun bridaLiaList(applicationId : Int){
        val params = RequestParams.commonParams(context)
        params["applicationId"] = applicationId
        viewModelScope.launch {
            repo.bridaLiaList(params).catch { cause ->
                cause.printStackTrace()
                if (cause is ApiException) {
                    if (!TextUtils.isEmpty(cause.errorMsg)) ToastHelper.showToast(
                        context,
                        cause.errorMsg
                    )
                }
                // As in rewardDetails, null marks failure, and API error text is toasted only when
                // it is non-empty.
                cdkList.postValue(null)
            }.collect {
                cdkList.postValue(it)
            }
        }
    }

    /**
     * 跳转到礼包码页面
     */
    fun tvGiftCode(view: View){
        // No extras are added, so the gift code screen opens without any application id from here.
        val intent = Intent(view.context, RebateGiftCodeActivity::class.java)
        ContextCompat.startActivity(view.context, intent, null)
    }
}
