/*
 * Backs the goods-detail screen. loadDetails sets the goods id, then starts the details request
 * and the recommend-state request side by side in viewModelScope. Every request builds its params
 * from RequestParams, then catches errors and collects results through separate handler objects.
 * Sold state is merged from clinch, system and clinchStatus in updateButton, which drives flag and
 * buttonText for the bound layout. Click handlers route into CommodityEventHandler. Buying first
 * runs a module real-name check, but only for a signed-in user on loaded, unsold goods.
 */
package accounttransaction.viewmodel

import accounttransaction.detail.CommodityEventHandler
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.UserAuthApi
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import app.util.ArouterUtils
import app.util.PackageInfoUtils
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 商品详情：详情、推荐状态、成交状态、降价提醒
 */
class CommodityDetailsViewModel : AtBaseViewModel() {

    /**
     * Holds the goods id and the loaded details. setShopId keeps its id in step with goodsId.
     */
    val eventHandler = CommodityEventHandler()

    /** 模块实名校验（UserAuthApi.checkModuleUser） */
    internal val userAuthApi: UserAuthApi =
        BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)

    /** 是否已成交 */
    val clinchStatus = ObservableField(false)

    /** 系统商品 */
    val systemFlag = ObservableBoolean()

    /** 底栏：已成交时购买按钮置灰，降价提醒与推荐隐藏 */
    val flag = ObservableField(false)
    /**
     * Starts as "立即购买" and changes only in updateButton.
     */
    val buttonText = ObservableField("立即购买")
    /**
     * Set by setRecommend: a count of 0 shows "推荐", and 5 shows "推荐(5)".
     */
    val amountText = ObservableField("推荐")
    val count = ObservableInt()

    internal val shopDetails = MutableLiveData<CommodityBean?>()
    internal val httpRecommendState = MutableLiveData<GoodsRecommendBean?>()

    /** true: 降价提醒已设置，false: 已取消 */
    internal val priceRemindState = MutableLiveData<Boolean>()

    var goodsId: String = ""
    var price: Long = 0
    var showTitle: Boolean = false
    private var clinch = false
    private var system = false
    /**
     * Sent by loadDetails and reset only by resetPage; nothing here increments it.
     */
    private var page = 1

    /**
     * This makes any set on clinchStatus recompute the button, the same way setIsClinch and
     * setIsSystem do directly.
     */
    init {
        clinchStatus.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                updateButton()
            }
        })
    }

    fun getDetailsData(): LiveData<CommodityBean?> = shopDetails

    fun getRecommendData(): LiveData<GoodsRecommendBean?> = httpRecommendState

    fun getSettingResult(): LiveData<Boolean> = priceRemindState

    fun setShopId(shopId: String) {
        goodsId = shopId
        eventHandler.setGoodsId(shopId)
    }

    fun getId(): String = goodsId

    fun getCommodityInfo(): GoodsDetailsBean? = eventHandler.goodsDetails

    fun setIsClinch(isClinch: Boolean) {
        clinch = isClinch
        updateButton()
    }

    fun setIsSystem(isSystem: Boolean) {
        system = isSystem
        updateButton()
    }

    /**
     * Sold if any of the three sources is true, so one true value wins. For example, with clinch
     * false, system false and clinchStatus true, flag becomes true and the text becomes "已售出". The
     * == true check also treats a null clinchStatus as not sold.
     */
    private fun updateButton() {
        val sold = clinch || system || clinchStatus.get() == true
        flag.set(sold)
        buttonText.set(if (sold) "已售出" else "立即购买")
    }

    /** 降价提醒；已设置时可选不再提醒 */
    fun firstClick(view: View) {
        // With no reminder set, the tap goes straight to the handler. Once isSettingSuccess is
        // true, a dialog appears and only choice 3 cancels the reminder.
        if (!eventHandler.isSettingSuccess) {
            eventHandler.clickPriceDrop()
            return
        }
        DialogHelper.instance.buildTwoLine(view.context, "降价提醒", "已为该商品设置降价提醒", "取消", "不再提醒") { _, choice ->
            if (choice == 3) eventHandler.clickCancelReminder()
        }.show()
    }

    /** 立即购买：登录后先过购买账号的实名校验 */
    fun secondClick(view: View) {
        // With no details loaded, a sold item or a failed token, the real-name request is skipped
        // and clickBuy handles the case itself.
        if (getCommodityInfo() == null || eventHandler.isSold() || SystemUserCache.companion.tokenIsFail()) {
            eventHandler.clickBuy(view, getCommodityInfo())
            return
        }
        viewModelScope.launch {
            // The token falls back to "" when no user info is cached.
            val params = RequestParams.getObjectParams(getContext()).apply {
                put("token", UserInfoCache.getUserInfo()?.token ?: "")
                put("packageName", PackageInfoUtils.getProcessTag(getContext()))
                put("moduleCode", "common_real_name_type")
            }
            // The request object is invoked with the flow's collector. Errors go to the handler
            // together with the view, so it can show feedback on that screen.
            flow { ModuleUserAuthenticationFlow(this@CommodityDetailsViewModel, params)(this) }
                .catch { ModuleUserAuthenticationErrorHandler(this@CommodityDetailsViewModel, view)(this, it) }
                .collect {
                    // 实名开关打开时按服务端的实名状态校验，关闭时直接购买
                    if (it != null && "on" == it.realNameSwitch) {
                        // A null status or adultStatus falls through to the branches below.
                        handleModuleAuth(view, it.status, it.adultStatus)
                    } else {
                        eventHandler.clickBuy(view, getCommodityInfo())
                    }
                }
        }
    }

    /** 实名状态 1 且成年才去购买；认证中、未成年、未实名各有提示 */
    fun handleModuleAuth(view: View, status: Int?, adultStatus: Int?) {
        val context = view.context
        // Only status 1 with adultStatus 1 buys. Status 1 with any other adultStatus, including
        // null, shows the under-age notice. Status 2 shows the in-progress notice. Any other
        // status, including null, offers the real-name page.
        when (status) {
            1 -> if (adultStatus != 1) {
                DialogHelper.instance.showTitled(context, context.getString(R.string.real_name_prompt),
                    context.getString(R.string.under_age_rule), context.getString(R.string.confirm), null).show()
            } else {
                eventHandler.clickBuy(view, getCommodityInfo())
            }
            2 -> DialogHelper.instance.showTitled(context, context.getString(R.string.real_name_prompt),
                context.getString(R.string.in_real_name_authentication), context.getString(R.string.confirm), null).show()
            else -> DialogHelper.instance.buildTwoLine(context, context.getString(R.string.real_name_prompt),
                context.getString(R.string.small_purchase_real_content), context.getString(R.string.cancel),
                context.getString(R.string.go_real_name_authentication)) { _, choice ->
                if (choice == 3) {
                    // The bundle carries the same moduleCode as the check request, plus the cached
                    // real-name type.
                    val bundle = Bundle()
                    bundle.putString("moduleCode", "common_real_name_type")
                    bundle.putInt("authentication_type", UserInfoCache.getCommonRealNameType())
                    ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
                }
            }.show()
        }
    }

    /** 推荐：登录后推荐该商品（goods/star），再刷新推荐状态 */
    fun onBadgeClick() {
        // Without a valid token the tap is ignored and no request is sent.
        if (SystemUserCache.companion.tokenIsFail()) return
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("goodsId", goodsId)
            }
            // On success the recommend state is reloaded for the current goodsId. On error nothing
            // is reloaded.
            transactionApi.requestRating(map)
                .catch { handleError(it) }
                .collect { httpRecommend(goodsId) }
        }
    }

    fun resetPage() {
        page = 1
    }

    /**
     * The handler keeps the values, and count is mirrored into the observable for binding.
     */
    fun setRecommend(desc: String, count: Int, status: Int) {
        eventHandler.setRecommend(desc, count, status)
        this.count.set(count)
        amountText.set(if (count > 0) "推荐($count)" else "推荐")
    }

    /** 商品详情：在售的按 sale 查，已成交的按 clinch 查 */
    fun loadDetails(isClinch: Boolean, shopId: String?) {
        // A null shopId becomes "", and the request is still sent with that empty id.
        setShopId(shopId ?: "")
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("id", goodsId)
                put("page", page)
            }
            // The path segment picks the query: "clinch" for sold goods, "sale" for goods on sale.
            transactionApi.getShopDetails(if (isClinch) "clinch" else "sale", map)
                .catch { ShopDetailsErrorHandler(this@CommodityDetailsViewModel)(this, it) }
                .collect(ShopDetailsCollector(this@CommodityDetailsViewModel))
        }
        // Called outside the launch, so both requests run at once and their results may arrive in
        // either order.
        httpRecommend(goodsId)
    }

    /** 推荐状态 */
    fun httpRecommend(goodsId: String) {
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("goodsId", goodsId)
            }
            transactionApi.getRecommendState(map)
                .catch { HttpRecommendErrorHandler(this@CommodityDetailsViewModel)(this, it) }
                .collect(HttpRecommendCollector(this@CommodityDetailsViewModel))
        }
    }

    /** 成交状态：有结果给 onStatus，失败或没有结果给 onFail */
    fun observeTradingStatus(shopId: String?, onStatus: (TradingCommodityInfo) -> Unit, onFail: () -> Unit) {
        // Uses the shopId parameter, not goodsId, and sends "" when it is null.
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("goodsId", shopId ?: "")
            }
            // onFail is given to both the error handler and the collector, so a thrown error and
            // an empty result end the same way.
            transactionApi.goodsStatus(map)
                .catch { GoodsStatusErrorHandler(this@CommodityDetailsViewModel, onFail)(this, it) }
                .collect(GoodsStatusCollector(onStatus, onFail))
        }
    }

    /** 降价提醒：期望价格 */
    fun submitExpectPrice(goodsId: Long, expectPrice: Long) {
        // Both ids are Long and are put into the map as numbers.
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("goodsId", goodsId)
                put("price", expectPrice)
            }
            transactionApi.expectedPrice(map)
                .catch { ExpectedPriceErrorHandler(this@CommodityDetailsViewModel)(this, it) }
                .collect(ExpectedPriceCollector(this@CommodityDetailsViewModel))
        }
    }

    /** 不再提醒 */
    fun cancelPriceReminder(goodsId: Long) {
        viewModelScope.launch {
            val map = RequestParams.getObjectParams(getContext()).apply {
                put("goodsId", goodsId)
            }
            transactionApi.cancelPriceRemind(map)
                .catch { CancelPriceRemindErrorHandler(this@CommodityDetailsViewModel)(this, it) }
                .collect(CancelPriceRemindCollector(this@CommodityDetailsViewModel))
        }
    }

    companion object {
        /** 已售出的商品购买按钮不可点 */
        @JvmStatic
        fun bindButtonState(view: View, sold: Boolean) {
            // For example, sold true gives a disabled view at half opacity, and sold false
            // restores enabled at full opacity.
            view.isEnabled = !sold
            view.alpha = if (sold) 0.5f else 1f
        }
    }
}
