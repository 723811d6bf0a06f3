/*
 * Handles taps on the header of the user's own page: most handlers check the login state first,
 * log a TalkingData event and open a screen by its ArouterUtils path. When
 * CommonConstants.sdkConfig marks a VIP, coin or card-pack badge as unread, the handler asks
 * MineRepo to clear it and changes a padding on mineHeadModel right away. setContext must be
 * called before clickHeadIcon, or a logged-out tap on the avatar does nothing.
 */
package app.usercenter.vm

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.base.vm.BaseApplication
import app.common.constant.CommonConstants
import com.torvenix.pellanix.forum.AdminPermissions
import app.download.okhttp.UserInfoCache
import app.login.ui.OneKeyLoginUtil
import app.usercenter.repo.MineRepo
import app.util.ArouterUtils
import app.util.BmLog
import app.util.NetworkUtils
import app.util.RedPointStore
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.bean.RankInfo
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MineHeadVM: BaseViewModel() {

    /**
     * Read only by clickHeadIcon, which passes it to the one-key login call.
     */
    var life: LifecycleOwner? = null

    /**
     * Created lazily on the first redPointCancel call.
     */
    val repo: MineRepo by lazy { MineRepo() }

    var titles: MutableList<RankInfo>? = null
    /**
     * Holds the header's icon and paddings, which initView and the badge-clearing handlers update.
     */
    var mineHeadModel: MineHeadModel = MineHeadModel()

    fun clickMessage(view: View) {
        // Returns before logging the event, whereas clickBmb logs the event first and then checks
        // login.
        if (UserInfoCache.needLogin()) return
        TalkingDataBuilder.onEventWithParam(view.context, "我的", "消息")
        ArouterUtils.navigateTo("/userCenter/MessageCenterActivity")
    }

    fun clickSetting(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的", "设置")
        ArouterUtils.navigateTo("/userCenter/SettingActivity")
    }

    fun clickVipCenter(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的", "会员中心")
        ArouterUtils.navigateTo("/userCenter/NewVipUserCenterActivity")
        // The screen opens first, and the badge is cleared only when sdkConfig is non-null and
        // isVipUnread is true. rightPadding changes without waiting for the server reply.
        val redPointStore = CommonConstants.sdkConfig
        if (redPointStore != null) {
            if (redPointStore.isVipUnread) {
                redPointCancel(view.context, RedPointStore.CODE_VIP)
                mineHeadModel.rightPadding = 8
            }
        }
    }

    fun copyUserName(view: View) {
        val cm = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val userInfo = UserInfoCache.getUserInfo()
        // The toast is shown even when there is no cached user info to copy.
        val clipData = ClipData.newPlainText(null, userInfo?.userName)
        cm.setPrimaryClip(clipData)
        ToastHelper.showToast(BaseApplication.getAppContext(), "已复制")
    }

    fun clickBmb(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的", "平台币")
        if (UserInfoCache.needLogin()) return
        ArouterUtils.navigateTo("/userCenter/MyEightGateCoinActivity")
        val redPointStore = CommonConstants.sdkConfig
        if (redPointStore != null) {
            if (redPointStore.isBmbUnread) {
                redPointCancel(view.context, RedPointStore.CODE_BMB)
                mineHeadModel.leftPadding = 8
                // Also records the cleared coin badge in a shared flag outside this view model.
                AdminPermissions.bmbRedPointCleared = true
            }
        }
    }

    fun redPointCancel(context: Context, code: String) {
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Failures are only logged and are not rethrown, so the padding already set stays in
        // place.
        viewModelScope.launch {
            repo.redPointCancel(context, code)
                .catch {
                    BmLog.logDebug(it.message)
                }
                .collect {
                    BmLog.logDebug(it)
                }
        }
    }


    fun setContext(life: LifecycleOwner?) {
        this.life = life
    }

    fun clickCardPack(view: View) {
        if (UserInfoCache.needLogin()) return
        // Returns without opening anything if the view has no context.
        val context = view.context?: return
        val redPointStore = CommonConstants.sdkConfig
        if (redPointStore != null) {
            if (redPointStore.isKqbUnread) {
                // Unlike the VIP and coin handlers, this clears the badge before navigating.
                redPointCancel(context, RedPointStore.CODE_KQB)
                mineHeadModel.leftPadding = 8
            }
        }
        ArouterUtils.navigateTo("/userCenter/CouponPackageActivity")
    }

    fun clickBindPhone(view: View) {
        if (UserInfoCache.needLogin()) return
        val userInfo = UserInfoCache.getUserInfo()
        // Opens the bind screen only when no phone number is cached; otherwise the tap does
        // nothing.
        if (TextUtils.isEmpty(userInfo?.tel))
            ArouterUtils.navigateTo("/userCenter/BindTelActivity")
    }

    fun clickRealName(view: View) {
        if (UserInfoCache.needLogin()) return
        // State 1 and state 2 each open their own screen. Any other state opens the real-name
        // form, but only when the network is connected; offline, nothing happens.
        if (UserInfoCache.getRealNameState() == 1) {
            ArouterUtils.navigateTo("/userCenter/AuthenticationMsgActivity")
        }else if(UserInfoCache.getRealNameState() == 2){
            ArouterUtils.navigateTo("/userCenter/RealNameAntiAddictionActivity")
        }else if (NetworkUtils.isNetworkConnected(view.context)) {
            val bundle = Bundle()
            bundle.putString("moduleCode", "common_real_name_type")
            // A null authentication type is sent as 0.
            bundle.putInt("authentication_type", UserInfoCache.getAuthenticationType()?: 0)
            ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
            TalkingDataBuilder.onEventWithParam(view.context, "我的", "实名认证")
        }
    }

    fun initView() {
        // Sets the default level-1 VIP label drawable as the header icon.
        mineHeadModel.icon =
            ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.vip_label_level1)
    }
    fun clickHeadIcon(view: View) {
        TalkingDataBuilder.onEventWithParam(view.context, "我的", "头像")
        // A null user or null loginStatus is treated as logged out.
        if(UserInfoCache.getUserInfo()?.loginStatus==true){
            ArouterUtils.navigateTo("/userCenter/UserInfoActivity")
        }else{
            val context = view.context
            // One-key login starts only when the context is an Activity and life is non-null.
            if (context is Activity) {
                life?.let { OneKeyLoginUtil.getInstance()?.oneKeyLogin((context as? Activity), it) }
            }
        }
    }

    /**
     * 跳转引领先行页面
     */
    fun clickLeadingTheWay(view: View) {
        // Like the other gated handlers, returns early when needLogin() is true.
        if (UserInfoCache.needLogin()) return
        ArouterUtils.navigateTo("/userCenter/LeadingTheWayActivity")
    }
}
