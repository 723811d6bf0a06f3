/*
 * Runs the sub-account recycling screen: it reads the ad config into banner visibility and jump
 * targets, looks up the chosen game's sub-account, values it and submits the recycling request. A
 * lookup for mGameId that returns exactly one usable sub-account stores its id in mChildUserId and
 * starts assessValue, which posts the valuation or null to assessValueLiveData.
 * applicationForRecycling later sends that same mChildUserId and reports success or failure
 * through submitLiveData. isLoading is shared by the lookup and the valuation, so it stays true
 * from the first request until the last one ends. The click handlers open other pages or raise
 * events for the observing view.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.util.ConfigUtils
import app.util.JsonHelper
import app.util.PageJumpRouter
import app.util.QqHelper
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import accounttransaction.util.NumberFormatUtils
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class TrumpetRecoveryViewModel : AtBaseViewModel() {

    /**
     * 是否存在估价数据
     */
    var isRecovery: Boolean = true
    var mJumpUrl: String? = null
    var mJumpType: Int = 0
    var mCloseServiceJumpUrl: String? = null
    var mCloseServiceJumpType: Int = 0
    var mGameId: Int = 0
    /**
     * The view observes gameNameText rather than this field, so it gets a shortened copy of the
     * name.
     */
    var mGameName: String = ""
        set(value) {
            field = value
            // An empty value is stored but leaves gameNameText unchanged, so the old name stays on
            // screen. A 25-character name shows as its first 19 characters plus "..."; a
            // 20-character name shows in full.
            if (!TextUtils.isEmpty(value)) {
                if (field.length > 20) {
                    gameNameText.value = field.substring(0, 19) + "..."
                } else {
                    gameNameText.value = field
                }
            }
        }
    /**
     * -1 means no sub-account is chosen. showAssessValue resets it to -1 when there is no
     * valuation.
     */
    var mChildUserId = -1

    val selectGameIdText = MutableLiveData<String>()
    val gameNameText = MutableLiveData<String>()
    val availableBmbText = MutableLiveData(
        context.getString(R.string.str_available_bmb_default)
    )
    val jumpPageContainer = MutableLiveData<Int>()
    val jumpPageContent = MutableLiveData<String>()
    val closeMakeupJumpPageContainer = MutableLiveData<Int>()
    val closeMakeupJumpContent = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val assessValueLiveData = MutableLiveData<AccountValueBean?>()
    val recycleResult = MutableLiveData<Unit>()
    val submitLiveData = MutableLiveData<Boolean>()
    /**
     * The tip when recycling is asked for before a sub-account is chosen.
     */
    val tipsMessage = MutableLiveData(context.getString(R.string.please_select_trumpet_first))
    /**
     * true while a game's sub-accounts or a sub-account's valuation are being fetched
     */
    var isLoading = false

    /**
     * 获取广告数据
     */
    fun showBottomGuideView() {
        // With no config value at all, both banners are hidden. If the value fails to parse,
        // config is null and neither banner's LiveData is touched.
        if (!TextUtils.isEmpty(ConfigUtils.getConfig("bamen_account_recycle_adv"))) {
            val json = ConfigUtils.getConfig("bamen_account_recycle_adv")
            val config: Map<String?, String>? = try {
                val type = object : TypeToken<Map<String?, String>?>() {}.type
                JsonHelper.gson.fromJson<Map<String?, String>?>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            config?.let {
                // Only the exact string "on" shows the banner; any other value, or a missing key,
                // hides it.
                if ("on" == config["accountRecycleAdvSwitch"]) {
                    jumpPageContainer.value = View.VISIBLE
                    jumpPageContent.value = config["content"]
                    mJumpUrl = config["jumpUrl"]
                    // jumpType falls back to 0 here, so a missing or non-numeric value does not
                    // stop the banner from showing.
                    mJumpType = CommonUtils.parseIntOr(config["jumpType"], 0)
                } else {
                    jumpPageContainer.value = View.GONE
                }
                // 关服广告开关
                if ("on" == config["closeServiceAdvSwitch"]) {
                    closeMakeupJumpPageContainer.value = View.VISIBLE
                    closeMakeupJumpContent.value = config["closeServiceContent"]
                    mCloseServiceJumpUrl = config["closeServiceJumpUrl"]
                    mCloseServiceJumpType =
                        CommonUtils.parseIntOr(config["closeServiceJumpType"], 0)
                } else {
                    closeMakeupJumpPageContainer.value = View.GONE
                }

            }
        } else {
            //如果config或者key值没有配置时，隐藏广告
            jumpPageContainer.value = View.GONE
            closeMakeupJumpPageContainer.value = View.GONE
        }
    }

    /**
     * 显示估价数据
     */
    fun showAssessValue(data: AccountValueBean?) {
        if (data != null) {
            isRecovery = true
            // The returned amount is formatted for display. isRecovery true records that a
            // valuation exists.
            availableBmbText.value = NumberFormatUtils.formatNumber(data.amount)
        } else {
            isRecovery = false
            mChildUserId = -1
            // With no valuation, the balance shows "0" and the chosen sub-account is dropped, so a
            // later submit sends -1.
            availableBmbText.value = "0"
        }
    }

    /**
     * 查询所选游戏下的小号
     */
    fun selectTrumpet() {
        isLoading = true
        viewModelScope.launch {
            val params = RequestParams.commonParams(context)
                .apply {
                    put("taurusGameId", mGameId)
                    put("type", 2)
                }
            // valuing stays false unless assessValue is started. If it is started, this flow's
            // completion leaves isLoading set and the valuation request clears it when it ends, so
            // the loading state does not drop between the two requests.
            var valuing = false
            transactionApi.selectTrumpet(params)
                .onCompletion { if (!valuing) isLoading = false }
                .catch {
                    it.printStackTrace()
                }.collect {
                    // Only a list with exactly one sub-account is acted on. An empty list, null,
                    // or two or more entries does nothing.
                    if (!it.isNullOrEmpty() && it.size == 1) {
                        val status = it[0]?.availableness
                        // availableness 1 is the only status that goes on to valuation. 0, 2 and 3
                        // each show their own toast, and any other value is ignored.
                        when (status) {
                            0 -> ToastHelper.showSingleToast(
                                context,
                                context.getString(R.string.trumpt_frozen_hint)
                            )
                            1 -> {
                                selectGameIdText.postValue(it[0]?.name)
                                // A null childUserId becomes 0 here, not -1.
                                mChildUserId = it[0]?.childUserId ?: 0
                                valuing = true
                                assessValue()
                            }
                            2 -> ToastHelper.showSingleToast(
                                context,
                                "该小号还在确认收货期，暂无法回收或交易，请先确认收货后提交"
                            )
                            3 -> ToastHelper.showSingleToast(context, "该小号为超值捡漏区小号，不支持交易")
                        }
                    }
                }
        }
    }

    /**
     * 获取小号估价信息
     */
    fun assessValue() {
        isLoading = true
        viewModelScope.launch {
            val params = RequestParams.commonParams(context).apply {
                put("childUserId", mChildUserId)
            }
            // onCompletion comes before catch, so isLoading is cleared on both success and
            // failure. Only an ApiException posts its message and a null valuation; any other
            // error is swallowed and leaves the LiveData unchanged.
            transactionApi.assessValue(params).onCompletion { isLoading = false }.catch {
                if (it is ApiException) {
                    message.postValue(it.errorMsg)
                    assessValueLiveData.postValue(null)
                }
            }.collect {
                // a valued sub-account clears the hint of an earlier one
                message.postValue("")
                assessValueLiveData.postValue(it)
            }
        }
    }

    /**
     * 提交回收申请
     */
    fun applicationForRecycling() {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context).apply {
                put("childUserId", mChildUserId)
            }
            // The failure toast depends on the error: the API's own message for an ApiException, a
            // generic failure text when the network is up, otherwise a no-network text.
            // submitLiveData is then false either way.
            transactionApi.applicationForRecycling(params).catch {
                when {
                    it is ApiException -> ToastHelper.showToast(it.errorMsg)
                    NetworkUtils.isNetworkConnected() -> ToastHelper.showToast("回收失败")
                    else -> ToastHelper.showToast(context.getString(R.string.net_work_not_connect))
                }
                submitLiveData.value = false
            }.collect {
                submitLiveData.value = true
            }
        }
    }

    /**
     * 点击添加游戏
     */
    fun clickAddGame(view: View) {
        ContextCompat.startActivity(
            view.context,
            Intent(
                view.context, AddGameActivity::class.java
            ),
            null
        )
    }

    /**
     * 添加小号
     */
    fun clickAddTrumpet(view: View) {
        // A game must be picked first, since the sub-account picker needs its id, which is passed
        // as the string extra "gameId".
        if (TextUtils.isEmpty(mGameName)) {
            ToastHelper.showSingleToast(context, context.getString(R.string.please_select_game_first))
        } else {
            ContextCompat.startActivity(
                view.context, Intent(
                    view.context, SelectTrumpetActivity::class.java
                ).putExtra("gameId", mGameId.toString()),
                null
            )
        }
    }

    /**
     * 联系客服
     */
    fun clickContactService(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "小号回收", "联系客服")
        QqHelper.jumpToQq(view.context)
    }

    /**
     * 跳转到关服广告页面
     */
    fun clickGoCloseMakeup(view: View) {
        // The button does nothing until showBottomGuideView has set a non-empty closing-service
        // URL. The bundle carries the configured jumpType with blank name and title.
        if (!TextUtils.isEmpty(mCloseServiceJumpUrl)) {
            val bundle = Bundle().apply {
                putInt("jumpType", mCloseServiceJumpType)
                putString("name", "")
                putString("title", "")
            }
            PageJumpRouter.jumpByUrl(view.context, mCloseServiceJumpUrl, bundle)
        }
    }

    /**
     * 跳转到广告
     */
    fun clickGoTransferCenter(view: View) {
        // Same pattern as the closing-service banner, but it uses the main banner's URL and
        // jumpType.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            val bundle = Bundle().apply {
                putInt("jumpType", mJumpType)
                putString("name", "")
                putString("title", "")
            }
            PageJumpRouter.jumpByUrl(view.context, mJumpUrl, bundle)
        }
    }

    /**
     * 点击申请回收
     */
    fun clickApplyingForRecycling(view: View) {
        // This only emits a one-off event for the observing view; it does not call
        // applicationForRecycling itself.
        recycleResult.value = Unit
    }
}
