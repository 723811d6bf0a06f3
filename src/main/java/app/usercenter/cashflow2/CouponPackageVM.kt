/*
 * ViewModel for a card and voucher package screen. voucherCount and cardVoucher collect MineRepo
 * flows into LiveData that the views observe. The go* click handlers log an analytics event, then
 * open a web page, a URL route or a list activity. flag and status are set from outside and passed
 * to the list screens as Intent extras, so they should be set before those clicks; left unset,
 * they are sent as null.
 */
package app.usercenter.cashflow2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllBmBeanCardActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllCashCouponActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.CashCouponActivity
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import app.usercenter.repo.MineRepo
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CouponPackageVM : BaseViewModel() {

    /**
     * Set to null when the request fails; a null emission leaves the last value in place.
     */
    val cardWrap = MutableLiveData<CardWrapBean?>()
    val vouchersCount = MutableLiveData<VouchersCountBean?>()

    /**
     * Sent to the list screens; the value "1" makes goCouponHave open CashCouponActivity.
     */
    var flag = MutableLiveData<String>()
    //代金券、平台币状态
    val status = MutableLiveData<Boolean>()

    /**
     * Created on first use by either loader and then shared by both.
     */
    val repo by lazy { MineRepo() }


    fun voucherCount(map: Map<String, Any>) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // postValue lets results arrive from any thread.
        viewModelScope.launch {
            repo.voucherCount(map)
                    .catch {
                        it.printStackTrace()
                        // A failure clears the old count, so observers see null rather than stale
                        // data.
                        vouchersCount.postValue(null)
                    }
                    .collect {

                        if (it != null)
                            vouchersCount.postValue(it)
                    }

        }
    }

    fun cardVoucher(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.cardVoucher(map)
                    .catch {
                        it.printStackTrace()
                        // Only an ApiException with a non-empty message shows a toast; any other
                        // error is only logged.
                        if (it is ApiException) {
                            if (!TextUtils.isEmpty(it.getErrorMsg()))
                                ToastHelper.showToast(BaseApplication.getBaseApplication(), it.getErrorMsg())
                        }

                        cardWrap.postValue(null)
                    }
                    .collect {

                        if (it != null)
                            cardWrap.postValue(it)
                    }

        }
    }


    fun goBuyCard(view: View) {
        val p = UserInfoCache.getCurrentUser()
        // Only a cached user whose discountPlan equals AppConfig.buyCardPlan goes to the mall web
        // view; everyone else, including when no user is cached, goes to the exchange list route.
        if (p != null && p.discountPlan == AppConfig.buyCardPlan) {
            TalkingDataBuilder.onEventWithParam(view.context, "我的_卡券包", "去买卡")
            val bundle = Bundle()
            bundle.putString("url", AppConfig.mallUrl)
            bundle.putString("title", "平台币商城")
            PageJumpRouter.openWebView(bundle)
        } else {
            TalkingDataBuilder.onEventWithParam(view.context, "我的_卡券包", "去兑卡")
            PageJumpRouter.jumpByUrl(view.context, AppConfig.exchangeListUrl, null)
        }
    }

    fun goCardHave(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的_卡券包", "平台币卡可使用全部")
        view.context.startActivity(Intent(view.context, AllBmBeanCardActivity::class.java).putExtra("flag", flag.value).putExtra("status", status.value))
    }

    fun goCouponHave(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的_卡券包", "代金券可使用全部")
        // TextUtils.equals accepts null, so an unset flag opens AllCashCouponActivity.
        if (TextUtils.equals(flag.value, "1")) {
            view.context.startActivity(Intent(view.context, CashCouponActivity::class.java).putExtra("flag", flag.value).putExtra("status", status.value))
        } else {
            view.context.startActivity(Intent(view.context, AllCashCouponActivity::class.java).putExtra("flag", flag.value).putExtra("status", status.value))
        }
    }

    fun goVoucher(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的_卡券包", "去兑券")
        val bundle = Bundle()
        // The title comes from string resources here, while goBuyCard passes a fixed string.
        bundle.putString("title", view.context.resources.getString(R.string.bamen_mall))
        bundle.putString("url", AppConfig.bmdMallUrl)
        PageJumpRouter.openWebView(bundle)
    }

}
