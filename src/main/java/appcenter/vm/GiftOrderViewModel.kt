/*
 * Creates gift orders, loads payment channels and checks order status, reporting results to the UI
 * through LiveData fields. Each public method launches a coroutine in viewModelScope, collects one
 * repository flow and catches its errors. Creating an order writes its ids into the caller's
 * Bundle and into static fields on SecurePaymentActivity, then passes the parameters to
 * JokePayImpl to start payment.
 */
package appcenter.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.repo.AppRepo
import app.util.PackageInfoUtils
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftOrderViewModel: BaseViewModel() {

    /**
     * A failed channel request posts null, so observers must treat null as a failure and not as an
     * empty result.
     */
    val payChannel = MutableLiveData<JokePayChannelBean?>()
    val showPaySuccess = MutableLiveData<Unit?>()
    val showError = MutableLiveData<String?>()
    val repo: AppRepo by lazy {
        AppRepo()
    }

    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repo.getChannel(map).catch {
                it.printStackTrace()
                payChannel.postValue(null)
            }.collect {
                payChannel.postValue(it)
            }
        }
    }

    fun queryOrder(order: String?) {
        // A null order number returns without a request, so no LiveData changes.
        order?: return
        viewModelScope.launch {
            repo.queryOrder(order).catch {
                it.printStackTrace()
                showError.postValue("服务器异常")
            }.collect {
                // A null query result is ignored, so neither success nor error is posted.
                it?.let {
                    // Only the exact AppConfig success status counts as paid; any other status
                    // posts the failure message.
                    if(it.payStatus == AppConfig.PAY_STATUS_SUCCESS) {
                        showPaySuccess.postValue(Unit)
                    }else{
                        showError.postValue("支付失败")
                    }
                }
            }
        }
    }

    fun getGiftOrderNo(
        bundle: Bundle,
        map: Map<String, Any>,
        channelBean: JokePayChannelBean.PayChannelBean,
        context: Context
    ) {
        viewModelScope.launch {
            repo.getGiftOrderNo(map).catch {
                it.printStackTrace()
                // On failure the user only sees a toast; no LiveData is updated and payment is not
                // started.
                ToastHelper.showToast(context,"下单失败，请稍后重试")
            }.collect {
                it?.content?.let {
                    // These static fields are shared by the whole process and are overwritten by
                    // each new order.
                    SecurePaymentActivity.giftOrderNo = it.bmbOrderNo
                    SecurePaymentActivity.tradeNo = it.orderNo
                    bundle.putString("appOrderNo", it.orderNo)
                    bundle.putString("notifyUrl", it.notifyUrl)
                    bundle.putString("attach", it.attach.toString())
                    // 昵称为空时使用用户名
                    bundle.putString(
                        "roleName",
                        if (TextUtils.isEmpty(UserInfoCache.getInstance()?.nikeName)) {
                            UserInfoCache.getInstance()?.userName
                        } else {
                            UserInfoCache.getInstance()?.nikeName
                        }
                    )
                    bundle.putString("appId", it.appId)
                    bundle.putString("signature", it.signature)
                    bundle.putString("totalAmount", it.amount.toString())
                    val param2 = HashMap<String, String?>()
                    // Every bundle key is copied, including ones the caller put in; getString
                    // returns null for non-String values, so those keys map to null.
                    for (key in bundle.keySet()) {
                        param2.put(key, bundle.getString(key))
                    }
                    // Set after the copy, so it replaces any "packageName" taken from the bundle.
                    param2["packageName"] = PackageInfoUtils.getCurrentProcessName(context)
                    // 调用支付
                    JokePayImpl.selH5OrAppByCF(
                        channelBean, param2, null, context
                    )
                }
            }
        }
    }
}
