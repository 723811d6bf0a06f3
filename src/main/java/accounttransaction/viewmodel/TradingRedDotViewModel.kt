/*
 * Fetches two kinds of trading badge data for a logged-in user. Each request runs a repository
 * flow in viewModelScope, with request parameters built from the application context. Tab badge
 * lists go to LiveData, while the other result is posted as a sticky EventBus event.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TradingRedDotViewModel : BaseViewModel() {
    /**
     * 交易返回类型数据
     */
    val tabRedDotLD = MutableLiveData<List<TradingComTabRedDotBean>>()

    /**
     * 获取“交易”二级Tab角标
     */
    fun getCommonTabBadgeRed() {
        val userInfo = UserInfoCache.CachedIdentifiers.getInstance()
        // With no cached identifiers or a logged-out user, nothing is requested and the LiveData
        // keeps its earlier value.
        if (userInfo != null && userInfo.loginStatus) {
            viewModelScope.launch {
                val map = RequestParams.getObjectParams(BaseApplication.getContext())
                val dataFlow = AccountTransactionRepo.getInstance()
                    .getCommonTabBadgeRed(map)
                // After catch prints the failure, the flow completes without emitting, so no
                // update happens.
                dataFlow.catch {
                    it.printStackTrace()
                }.collect {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    tabRedDotLD.value = it
                }
            }
        }

    }

    /**
     * 获取交易红标
     */
    fun getTradingRedDot() {
        val userInfo = UserInfoCache.CachedIdentifiers.getInstance()
        if (userInfo != null && userInfo.loginStatus) {
            viewModelScope.launch {
                val map = RequestParams.getObjectParams(BaseApplication.getContext())
                val dataFlow = AccountTransactionRepo.getInstance()
                    .getTradingRedDot(map)
                dataFlow.catch {
                    it.printStackTrace()
                }.collect {
                    // Null results are dropped rather than posted.
                    if (it!= null) {
                        // A sticky post keeps the latest result for subscribers that register
                        // later.
                        EventBus.getDefault().postSticky(it)
                    }
                }
            }

        }
    }

}
