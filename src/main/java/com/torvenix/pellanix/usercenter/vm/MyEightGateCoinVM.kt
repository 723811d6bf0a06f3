/*
 * ViewModel behind the user's platform-coin screen, exposing LiveData fields that the UI observes
 * instead of return values. getUserExtend fills peas from the shared repo, myMine reads the
 * recharge switch from remote config, and goPay loads payment channels into channel. goWithdrawal
 * opens the withdrawal screen directly. Failures fall back to defaults: peas becomes null and the
 * recharge switch becomes true.
 */
package com.torvenix.pellanix.usercenter.vm

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.QqHelper
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.download.okhttp.NetworkUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.ui.activity.withdrawal.WithdrawalEightGateCoinsActivity
import app.usercenter.repo.MineRepo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MyEightGateCoinVM : BaseViewModel() {
    val channel = MutableLiveData<List<ChannelBean>>()
    val peas = MutableLiveData<BamenPeas?>()
    val rechargeSwitch = MutableLiveData<Boolean>() // 获取充值开关控制
    val isShowWithdrawal = MutableLiveData(true)

    /**
     * Posts the fetched channel list to channel. On failure channel keeps its previous value, and
     * a toast appears only for an ApiException with a non-empty message.
     */
    private fun channelSwitch(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.channelSwitch(map)
                .catch { throwable ->
                    throwable.printStackTrace()
                    if (throwable is ApiException) {
                        if (!TextUtils.isEmpty(throwable.errorMsg)) {
                            ToastHelper.showToast(BaseApplication.getAppContext(), throwable.errorMsg)
                        }
                    }
                }
                .collect {
                    channel.value = it
                }
        }
    }

    // 读取充值开关配置
    fun myMine(code: String) {
        viewModelScope.launch {
            // Building the service inside flow sends exceptions from both service creation and the
            // request to the catch below.
            flow {
                val apiService: AppConfigApi = ApiDomainRetrofit.instance.getApiService(AppConfigApi::class.java)
                val appConfigListByKeysEntityBaseResponse = apiService.getConfigListByKeys(code)
                val data = appConfigListByKeysEntityBaseResponse?.data()
                emit(data)
            }.catch {
                    // Any fetch failure leaves recharge enabled.
                    throwable -> rechargeSwitch.value = true
            }.collect {
                // Null data, a missing switch entry, an empty value or a parse error all give
                // true. A parsed map without the key gives false, and a present key gives true
                // only for exactly "on". For example, decoded {"rechargeSwitch":"off"} gives
                // false.
                if (it != null) {
                    val appBlackWhiteSwitch = it.app_black_white_switch
                    if (appBlackWhiteSwitch != null) {
                        if (!TextUtils.isEmpty(appBlackWhiteSwitch.value)) {
                            try {
                                // The config value is URL-encoded JSON, so it is decoded as UTF-8
                                // before Gson reads it as a string-to-string map.
                                val whiteMap = URLDecoder.decode(appBlackWhiteSwitch.value,"UTF-8")
                                val type = object : TypeToken<Map<String, String>>() {
                                }.getType() //解析白名单信息
                                val fromJson = Gson().fromJson<Map<String, String>>(whiteMap,type)
                                if (fromJson.containsKey("rechargeSwitch")){
                                    val switchValue = fromJson["rechargeSwitch"]
                                    if ("on" == switchValue){
                                        rechargeSwitch.value = true
                                    }else{
                                        rechargeSwitch.value = false
                                    }
                                }else{
                                    rechargeSwitch.value = false
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                rechargeSwitch.value = true
                            }
                        }else{
                            rechargeSwitch.value = true
                        }

                    }else{
                        rechargeSwitch.value = true
                    }
                }else{
                    rechargeSwitch.value = true
                }
            }
        }
    }

    // 获取用户的八门豆信息
    fun getUserExtend() {
        val map = RequestParams.commonParams(BaseApplication.getAppContext())
        viewModelScope.launch {
            repo.getUserExtend(map)
                .catch { throwable ->
                    throwable.printStackTrace()
                    // Clearing to null on failure keeps observers from showing stale bean data.
                    peas.value = null
                }
                .collect { peas.value = it }
        }
    }

    /**
     * Created on first access, so declaring it after the methods that use it is fine.
     * channelSwitch and getUserExtend share this one instance.
     */
    val repo: MineRepo by lazy { MineRepo() }

    // 联系客服
    fun contactCustomerService(view: View) {
        QqHelper.jumpToQq(view.context)
    }

    // 充值
    fun goPay(view: View) {
        // When offline, the method returns before the tracking event and the channel request.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showResToast(view.context, R.string.network_err)
            return
        }
        TalkingDataBuilder.onEventWithParam(view.context, "我的_平台币", "充值")
        val map = RequestParams.commonParams(view.context)
        // The result is not returned here; it arrives later through the channel LiveData.
        channelSwitch(map)
    }

    // 提现
    fun goWithdrawal(view: View) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showResToast(view.context, R.string.network_err)
            return
        }
        TalkingDataBuilder.onEventWithParam(view.context, "我的_平台币", "提现")
        // The activity is started from the clicked view's context with no extras.
        view.context.startActivity(Intent(view.context, WithdrawalEightGateCoinsActivity::class.java))
    }

}
