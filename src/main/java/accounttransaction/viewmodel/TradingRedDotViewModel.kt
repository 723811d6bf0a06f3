package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.util.RequestParams
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import s.b.a.c_2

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
        // Without a cached, logged-in user no request is sent and observers receive nothing.
        if (userInfo != null && userInfo.loginStatus) {
            // viewModelScope cancels the request when this view model is cleared.
            viewModelScope.launch {
                val map = RequestParams.commonParams(BaseApplication.getContext())
                val dataFlow = AccountTransactionRepo.lazyInstance
                    .getCommonTabBadgeRed(map)
                // Upstream failures are only printed, so a failed request leaves tabRedDotLD
                // unchanged and the coroutine ends without crashing.
                dataFlow.catch {
                    it.printStackTrace()
                }.collect {
                    tabRedDotLD.a(it)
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
                val map = RequestParams.commonParams(BaseApplication.getContext())
                val dataFlow = AccountTransactionRepo.lazyInstance
                    .getTradingRedDot(map)
                dataFlow.catch {
                    it.printStackTrace()
                }.collect {
                    // Null results are dropped rather than forwarded to c_2.f().d.
                    if (it!= null) {
                        c_2.f().d(it)
                    }
                }
            }

        }
    }

}
