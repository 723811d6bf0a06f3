/*
 * Drives a third-party payment flow: it loads the available pay channels, places an order and
 * hands that order's fields to the payment launcher, and it checks whether an order was paid. Each
 * method starts a coroutine in viewModelScope that collects a flow from the shared repository.
 * Results go back through LiveData, or through a toast for a failed order. buyFromOrder needs a
 * channel entry, and it stores the new order number on ThirdPartyPaymentActivity.pendingOrderNo
 * before launching the payment.
 */
package account.verify.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.oss.repo.AtCommonRepo
import app.util.PackageInfoUtils
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.ui.ThirdPartyPaymentActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.HashMap

class ThirdPartyPaymentViewModel : BaseViewModel() {

    /**
     * Set to null when the channel request fails, so observers must read null as an error.
     */
    val payChannel = MutableLiveData<JokePayChannelBean?>()
    val showPaySuccess = MutableLiveData<Unit>()
    /**
     * One stream for both a server failure and an unpaid order.
     */
    val showError = MutableLiveData<String>()


    private val repo = AtCommonRepo.getInstance()

    /**
     * 查询订单支付结果
     */
    fun queryOrder(order: String?) {
        // A null order starts no request and posts nothing.
        if (null != order)
            viewModelScope.launch {
                repo.queryOrder(order)
                    .catch {
                        it.printStackTrace()
                        showError.postValue("服务器异常")
                    }
                    .collect {
                        // A null result is dropped without posting success or error.
                        it ?: return@collect

                        // Any status other than PAY_STATUS_SUCCESS is reported as a failure.
                        if (it.payStatus == AppConfig.PAY_STATUS_SUCCESS)
                            showPaySuccess.postValue(Unit)
                        else
                            showError.postValue("支付失败")
                    }

            }
    }

    /**
     * 获取支付通道
     */
    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repo.getChannel(map)
                .catch {
                    it.printStackTrace()
                    payChannel.postValue(null)
                }
                .collect {
                    payChannel.postValue(it)
                }
        }
    }

    /**
     * 下单
     */
    fun buyFromOrder(
        bundle: Bundle,
        params: Map<String, Any>,
        channelBean: JokePayChannelBean.PayChannelBean,
        context: Context
    ) {
        viewModelScope.launch {
            repo.buyFromOrder(params)
                .catch {
                    it.printStackTrace()
                    // The failure is shown straight through the passed context, not posted to
                    // LiveData.
                    ToastHelper.showToast(context, "下单失败，请稍后重试")
                }
                .collect {
                    // A null response ends the flow with no toast and no payment launch.
                    it ?: return@collect

                    // 第三方支付页保存订单号
                    ThirdPartyPaymentActivity.pendingOrderNo = it.orderNo

                    bundle.putString("appOrderNo", it.orderNo)
                    bundle.putString("notifyUrl", it.notifyUrl)
                    bundle.putString("attach", it.attach)
                    // Falls back to userName when nickname is null or empty; with no cached
                    // signed-in user both are null.
                    bundle.putString(
                        "roleName",
                        if (TextUtils.isEmpty(UserInfoCache.getInstance()?.nikeName))
                            UserInfoCache.getInstance()?.userName
                        else
                            UserInfoCache.getInstance()?.nikeName
                    )
                    bundle.putString("appId", it.appId.toString())
                    bundle.putString("signature", it.signature)
                    bundle.putString("totalAmount", it.amount.toString())

                    // Copies every bundle entry, including any the caller put in; getString gives
                    // null for entries that are not strings.
                    val map: MutableMap<String, String?> = HashMap()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.getString(key)
                    }

                    // Added only to the map, so the bundle never carries packageName.
                    map["packageName"] = PackageInfoUtils.getCurrentProcessName(context)
                    JokePayImpl.selH5OrAppByCF(channelBean, map, null, context)

                }
        }
    }
}
