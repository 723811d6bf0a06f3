/*
 * Backs a recharge screen: each public method starts a coroutine in viewModelScope that collects a
 * MineRepo flow and publishes the outcome through LiveData. Failures in a flow are printed, then
 * turned into a null value or an error message for observers. bmPayV2 places an order, marks the
 * private paymentSuccess flag, fills the caller's Bundle with order and user fields, and passes
 * them with the channel to JokePayImpl. queryOrder reports success only if bmPayV2 has set that
 * flag first and the queried order is paid, and it clears the flag so success is posted once per
 * order.
 */
package app.usercenter.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import app.usercenter.repo.MineRepo
import app.util.PackageInfoUtils
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import com.torvenix.plugin.pay.ui.view.JokePayView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.HashMap

class RechargeViewModel : BaseViewModel() {

    val repo: MineRepo by lazy {
        MineRepo()
    }

    /**
     * Only ever set to true or false here. It is true between a created order and the first
     * successful query.
     */
    private var paymentSuccess: Boolean? = false
    val payChannel = MutableLiveData<JokePayChannelBean>()
    val showPaySuccess = MutableLiveData<Unit>()
    val showError = MutableLiveData<String>()
    val payAisleInfo = MutableLiveData<PayAisleInfoBean>()

    fun queryOrder(outTradeNo: String?) {
        // A null order number starts no request and posts nothing.
        if (outTradeNo != null) {
            viewModelScope.launch {
                repo
                        .queryOrder(outTradeNo)
                        .catch { error ->
                            error.printStackTrace()
                            showError.value = "服务器异常"
                        }
                        .collect {
                            // A null result from the repository posts nothing to either LiveData.
                            it?.let {
                                // Both conditions are needed. After a paid order's first query,
                                // the flag is false, so a second query of the same paid order
                                // posts the failure message.
                                if (it.payStatus == AppConfig.PAY_STATUS_SUCCESS && paymentSuccess == true) {
                                    paymentSuccess = false

                                    showPaySuccess.value = Unit
                                } else {
                                    showError.value = "支付失败"
                                }
                            }
                        }
            }
        }
    }

    fun getPayChannelSwitch(parameterMap: Map<String, String>) {
        viewModelScope.launch {
            repo
                    .getPayChannelSwitch(parameterMap)
                    .catch {
                        it.printStackTrace()
                        // Null tells observers the lookup failed, as distinct from a loaded value.
                        payAisleInfo.value = null
                    }
                    .collect {
                        payAisleInfo.value = it
                    }
        }
    }


    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repo.getChannel(map)
                    .catch {
                        it.printStackTrace()
                        // Same null-on-failure rule as payAisleInfo.
                        payChannel.value = null
                    }
                    .collect {
                        payChannel.value = it
                    }
        }
    }

    fun bmPayV2(extras: Bundle, parameterMap: HashMap<String, String>, channelBean: JokePayChannelBean.PayChannelBean, jokePayView: JokePayView, context: Context) {
        viewModelScope.launch {
            repo.bmbpayV2(parameterMap)
                    .catch {
                        // Errors here are only printed. No LiveData changes, and paymentSuccess
                        // keeps its prior value.
                        it.printStackTrace()
                    }.collect {
                        it?.let {
                            // With no order content nothing is launched and the flag is not set.
                            if (it.content != null) {
                                // 记录是否支付
                                paymentSuccess = true

                                BmRechargeActivity.setOrderNo(it.content.orderNo)

                                extras.putString("appOrderNo", it.content.orderNo)
                                extras.putString("notifyUrl", it.content.notifyUrl)
                                extras.putString("attach", it.content.attach.toString() + "")

                                val userInfo = SystemUserCache.getSystemUserCache()
                                // Uses userName when the nickname is null or empty.
                                val nickName =
                                        if (TextUtils.isEmpty(userInfo?.nikeName)) userInfo?.userName else userInfo?.nikeName

                                extras.putString("roleName", nickName)
                                extras.putString("appId", it.content.appId)
                                extras.putString("signature", it.content.signature)
                                extras.putString("totalAmount", it.content.amount.toString() + "")

                                val map = HashMap<String?, String?>()
                                // Copies every key of the Bundle, including entries the caller put
                                // in. A key whose value is not a String maps to null, since
                                // getString returns null for other types.
                                for (key in extras.keySet()) {
                                    map[key] = extras.getString(key)
                                }
                                // Set after the copy, so it replaces any packageName taken from
                                // the Bundle.
                                map["packageName"] = PackageInfoUtils.getPackageName(context)

                                JokePayImpl.selH5OrAppByCF(
                                        channelBean,
                                        map,
                                        jokePayView,
                                        context
                                )
                            }
                        }
                    }
        }
    }
}
