package app.pagejump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.pellanix.forum.ui.BoradDetailActivity
import com.pellanix.forum.ui.CommentDetailActivity
import com.pellanix.forum.ui.DressUpActivity
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter
import com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity
import com.torvenix.pellanix.appcenter.ui.activity.GameClassifyActivity
import com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity
import com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity
import com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity
import com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity
import com.torvenix.pellanix.valrito.ui.activity.EarnBeansCenterActivity
import com.torvenix.pellanix.valrito.ui.activity.InvitingFriendsActivity
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateGiftCodeActivity
import com.torvenix.forum.user.ui.activity.ForumUserActivity
import com.torvenix.forum.user.ui.activity.ToBePublishedActivity
import com.torvenix.braroria.mvp.view.activity.GVWebViewActivity
import com.torvenix.braroria.mvp.view.activity.MyFansActivity
import com.torvenix.braroria.mvp.view.activity.VideoFromCommentActivity
import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity

import app.model.holder.LongValueHolder
import app.util.TalkingDataBuilder
import app.util.QqHelper
import app.util.ToastHelper
import app.util.DeviceInfoUtil
import app.util.PageJumpRouter
import app.dialog.DialogHelper
import app.dialog.CommonDialog
import app.core.base.config.AppConfig
import meta.MetaValues
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.download.okhttp.CacheManager
import usercenter.coins.details.RefreshableFragment

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

/**
 * Keeps no state of its own. Each method reads the current user, token and cache from
 * UserInfoCache, AppConfig and CacheManager at call time, so the same link can produce different
 * extras before and after login.
 */
object IntentPageJumpUtil {

    fun openJumpUrl(context: Context?, jumpUrl: String, bundle: Bundle?) {
        if (context == null || TextUtils.isEmpty(jumpUrl)) return

        if (jumpUrl.startsWith("bm://")) {
            // When the caller passes a bundle, parseJumpParams writes into that same object rather
            // than a copy, so the caller sees the query values afterwards. With null, a fresh
            // Bundle is used.
            val params = parseJumpParams(jumpUrl, bundle)
            if (params.containsKey("appId") && TextUtils.isEmpty(params.getString("appId"))) return
            if (params.containsKey("manage_dataid")) {
                val manageDataId = params.getString("manage_dataid")
                // The query delivers manage_dataid as a string, and it is rewritten in place as an
                // Int under the same key. For example, "manage_dataid=15" becomes Int 15, and
                // unreadable text becomes 0, the fallback passed to CommonUtils.parseIntOr.
                if (!TextUtils.isEmpty(manageDataId)) params.putInt("manage_dataid", CommonUtils.parseIntOr(manageDataId, 0))
            }
            val target = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
            // resolveJumpIntent must run before putExtras because it may add keys to params.
            // Attaching params afterwards carries both the query values and those additions. A
            // null result, from an unknown target or a target that only shows a dialog or posts an
            // event, starts nothing.
            resolveJumpIntent(context, target, params)?.apply {
                putExtras(params)
                context.startActivity(this)
            }
        } else {
            // The default type of 1 selects the branch of openWebView that appends platform
            // parameters to the URL. Any other value stored under "jumpType" selects the user-id
            // branch.
            var type = 1
            var title = ""
            if (bundle != null) {
                if (bundle.containsKey("jumpType")) type = bundle.getInt("jumpType", 1)
                // A "name" key that is present but empty leaves the title as "", the same as when
                // the key is missing.
                if (bundle.containsKey("name") && !TextUtils.isEmpty(bundle.getString("name")))
                    title = bundle.getString("name", "")
            }
            openWebView(context, jumpUrl, type, title)
        }
    }

    /**
     * Maps a target name to an Intent, or returns null when no Activity applies. Target-specific
     * keys go into bundle rather than onto the Intent, so the caller must attach bundle after this
     * returns; with a null bundle those keys are lost. Several names share one Activity. Some
     * names only post an event, show a dialog or open QQ. An unknown name shows a toast, and both
     * kinds return null.
     */
    @Suppress("UNUSED_VALUE")
    fun resolveJumpIntent(context: Context, jumpType: String?, bundle: Bundle?): Intent? {
        // A null or empty type returns before the when, so no toast appears for it.
        if (TextUtils.isEmpty(jumpType)) return null
        var intent: Intent? = null
        when (jumpType) {
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "page.game.share" -> intent = Intent(context, SharingApplicationActivity::class.java)
            "account.goods.detail" -> {
                intent = Intent(context, CommodityDetailsActivity::class.java)
                // Only this target marks the bundle with "system" set to true. The other goods and
                // order targets add nothing.
                bundle?.putBoolean("system", true)
            }
            "myShare.app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "page.special.list" -> intent = Intent(context, AllTopicsActivity::class.java)
            "page.new.vip.center" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "page.my.bmb" -> {}
            "page.newTab" -> intent = Intent(context, ThreeLevelClassificationActivity::class.java)
            "page.h5Category" -> {
                intent = Intent(context, BmMoreActivity::class.java)
                // Both keys are fixed literals, so the destination list does not depend on the
                // link's own query.
                bundle?.putString("code", "h5Game")
                bundle?.putString("jump_common_ohter_list_http", "h5_game")
            }
            "video.play" -> intent = Intent(context, VideoFromCommentActivity::class.java)
            "bbs.forum" -> intent = Intent(context, BoradDetailActivity::class.java)
            "page.multi.tab", "page.tab" -> {
                // The choice depends on the bundle's "title" matching one literal string exactly.
                // Any other title, or no title at all, opens AppCommonIndicatorActivity.
                intent = if (bundle != null && bundle.containsKey("title") && "游戏分类" == bundle.getString("title"))
                    Intent(context, GameClassifyActivity::class.java) else Intent(context, AppCommonIndicatorActivity::class.java)
            }
            "h5app.details" -> {
                intent = Intent(context, BmAppDetailActivity::class.java)
                bundle?.putString("h5_game_page", "h5_game_page")
            }
            "page.vip.center", "vip.privilege" ->
                intent = Intent(context, NewVipUserCenterActivity::class.java)
            "video.play.comment" -> {
                intent = Intent(context, VideoFromCommentActivity::class.java)
                // This flag is put on the Intent, not the bundle. It survives the caller's
                // putExtras unless the bundle also carries a "pullUpComment" key.
                intent.putExtra("pullUpComment", true)
            }
            "page.download.manager" -> {}
            "page.user.realName" -> {
                intent = Intent(context, RealNameActivity::class.java)
                bundle?.putString("moduleCode", "common_real_name_type")
                // The authentication type is converted with toInt. When UserInfoCache has none,
                // the key is left out rather than given a default value.
                val type = UserInfoCache.getAuthenticationType()?.toInt()
                if (type != null) bundle?.putInt("authentication_type", type)
            }
            "page.activity" -> intent = Intent(context, ActivityCenter::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "page.user.dress.up" -> intent = Intent(context, DressUpActivity::class.java)
            "shareapp.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "page.singleGame" -> intent = Intent(context, OfficialStandAloneActivity::class.java)
            "new.user.welfare.page" -> intent = Intent(context, GameFreeActivity::class.java)
            "page.game.detail", "app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "page.openService", "post.details" -> {}
            "page.video.publish" -> {
                val user = UserInfoCache.getCurrentUser()
                // Only a user with a non-empty phone number gets an Intent here. With no current
                // user the check fails as well, because tel is read through a safe call.
                if (!TextUtils.isEmpty(user?.tel)) {
                    // The cache key is "is_exam" followed by the user id, so id 7 reads
                    // "is_exam7". A non-empty stored value opens VideoReleaseActivity, and
                    // anything else opens GVWebViewActivity.
                    intent = if (!TextUtils.isEmpty(CacheManager.getInstance(context).getString("is_exam" + UserInfoCache.getCurrentUser()?.id)))
                        Intent(context, VideoReleaseActivity::class.java) else Intent(context, GVWebViewActivity::class.java)
                } else {
                    // On this path intent stays null, so the caller starts nothing and only the
                    // dialog is shown. PhoneBindDialogListener handles the button the user picks.
                    DialogHelper.showWarmDialog(context,
                        "发布视频需要绑定手机号，以便在视频出现问题时核实角色信息。",
                        "取消", "立即绑定", PhoneBindDialogListener()).show()
                }
            }
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "video.my.fans" -> intent = Intent(context, MyFansActivity::class.java)
            "rebate.application.home", "rebate.application.list" ->
                intent = Intent(context, RebateActivity::class.java)
            "page.new.game.publish" -> {}
            "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
            "page.user.bill" -> intent = Intent(context, MyBillActivity::class.java)
            "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
            "page.user.gift" -> intent = Intent(context, MyGiftActivity::class.java)
            "page.user.info", "page.user.username.modify", "page.user.avatar.upload" -> intent = Intent(context, UserInfoActivity::class.java)
            "achievement.center" -> intent = Intent(context, LeadingTheWayActivity::class.java)
            "page.recharge" -> intent = Intent(context, BmRechargeActivity::class.java)
            "notice.details" -> {}
            "rebate.giftCode" -> intent = Intent(context, RebateGiftCodeActivity::class.java)
            "page.newGamePublish" -> {}
            "page.user.phone.bind" -> intent = Intent(context, BindTelActivity::class.java)
            "post.reply.details" -> intent = Intent(context, CommentDetailActivity::class.java)
            "page.special.details" -> intent = Intent(context, ThematicDetailsActivity::class.java)
            "page.category" -> intent = Intent(context, BmMoreActivity::class.java)
            "video.home.audit" -> intent = Intent(context, ToBePublishedActivity::class.java)
            "account.order.detail" -> intent = Intent(context, TransactionDetailsActivity::class.java)
            "page.appH5gameHome" -> intent = Intent(context, H5GameHomePageActivity::class.java)
            "page.video.home" -> EventBus.getDefault().post(GameIntentMainBus(0))
            "goods.treasure.detail" -> intent = Intent(context, TakeTreasureDetailActivity::class.java)
            "qq.customer.open" -> if (bundle != null && bundle.containsKey(AppConfig.qqPlatformName))
                // QQ opens only when the bundle holds the AppConfig.qqPlatformName key. An empty
                // value under that key falls back to a fixed literal. No Intent is produced.
                QqHelper.openQq(context, if (!TextUtils.isEmpty(bundle.getString(AppConfig.qqPlatformName)))
                    bundle.getString(AppConfig.qqPlatformName, "") else "123456789")
            "page.user.community" -> intent = Intent(context, ForumUserActivity::class.java)
            "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "gift.detail", "gm.details" -> {}
            "message.sub.list" -> intent = Intent(context, MsgSubListActivity::class.java)
            "app.comments.details" -> {
                intent = Intent(context, CommentDetailActivity::class.java)
                if (bundle != null && bundle.containsKey("bmCommentId"))
                    // The string bmCommentId becomes the Int commentId, for example "42" gives 42
                    // and "abc" gives -1. The original bmCommentId string stays in the bundle too.
                    bundle.putInt("commentId", CommonUtils.parseIntOr(bundle.getString("bmCommentId"), -1))
            }
            else -> ToastHelper.showToast("无此跳转页面")
        }
        // Null here covers empty branches, event-only branches, the dialog path, the QQ path and
        // unknown names alike, so callers cannot tell them apart.
        return intent
    }

    // Copies the query parameters of the link into the bundle, skipping "appId=null"
    fun parseJumpParams(jumpUrl: String, bundle: Bundle?): Bundle {
        // Writes into the caller's bundle when one is given and returns that same object.
        val result = bundle ?: Bundle()
        // Only the text after the first "?" and before any second "?" is read. A link with no "?"
        // yields no pairs, and the bundle is returned unchanged.
        val params = if (jumpUrl.contains("?")) jumpUrl.split("[?]".toRegex()).get(1).split("&") else emptyList()
        for (param in params) {
            val split: List<String?> = param.split("=")
            // A pair with no "=", such as "flag", is skipped. For "a=b=c" only "b" is kept. Values
            // are stored as raw strings with no URL decoding.
            if (split.size < 2) continue
            // Every pair is written except appId with the exact value "null". For example,
            // "appId=12" is stored as "12", and a repeated key keeps its last value.
            if (!TextUtils.equals("appId", split[0]) || !TextUtils.equals("null", split[1])) result.putString(split[0], split[1])
        }
        return result
    }

    /**
     * An older mapping that takes display values by position through common instead of from a
     * bundle. The meaning of each index depends on the target: page.special.details reads six
     * values, and page.category reads up to three. Query pairs are copied after the when, so they
     * overwrite any bundle key that a branch already set, such as title.
     */
    @Deprecated("")
    fun openPageWithArgs(context: Context, jumpUrl: String?, vararg common: String) {
        if (jumpUrl == null) return
        if (jumpUrl.contains("bm://")) {
            val jumpType = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
            var params: List<String> = emptyList()
            if (jumpUrl.contains("?")) {
                val paramsStr = jumpUrl.split("[?]".toRegex()).get(1)
                params = paramsStr.split("&")
            }
            val bundle = Bundle()
            var intent: Intent? = null
            when (jumpType) {
                "page.openService", "post.details", "gm.details" -> {}
                "page.special.list" -> {
                    intent = Intent(context, AllTopicsActivity::class.java)
                    // The title goes straight onto the Intent. The later putExtras replaces it
                    // only if the query also has a "title" pair.
                    if (common.isNotEmpty()) intent.putExtra("title", common.get(0))
                }
                "page.h5Category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.putString("title", common.get(0))
                    bundle.putString("code", "h5Game")
                    bundle.putString("jump_common_ohter_list_http", "h5_game")
                    // manage_dataid is stored as an Int only when a second value is given, with 0
                    // when that value cannot be read.
                    if (common.size > 1) bundle.putInt("manage_dataid", CommonUtils.parseIntOr(common.get(1), 0))
                }
                "bbs.forum" -> {
                    intent = Intent(context, BoradDetailActivity::class.java)
                    if (!TextUtils.isEmpty(common.get(0))) bundle.putString("forumName", common.get(0))
                }
                "page.multi.tab", "page.tab" -> {
                    // This is the same literal-title test as in resolveJumpIntent, but it reads
                    // common[0] instead of the bundle.
                    intent = if ("游戏分类" == common.get(0)) Intent(context,
                        GameClassifyActivity::class.java) else Intent(context, AppCommonIndicatorActivity::class.java)
                    bundle.putString("title", common.get(0))
                }
                "h5app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    bundle.putString("h5_game_page", "h5_game_page")
                }
                "shareapp.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
                "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
                "page.newGamePublish" -> if (common.isNotEmpty()) bundle.putString("title", common.get(0))
                "page.special.details" -> {
                    intent = Intent(context, ThematicDetailsActivity::class.java)
                    // The extras are set only when all six values are present. With fewer, the
                    // Activity opens without any of them.
                    if (common.size >= 6) {
                        intent.putExtra("manage_dataid", CommonUtils.parseIntOr(common.get(0), 0))
                        intent.putExtra("jump_common_list_filter", common.get(1))
                        intent.putExtra("title", common.get(2))
                        intent.putExtra("tdCodeName", common.get(3))
                        intent.putExtra("imageurl", common.get(4))
                        intent.putExtra("specialId", common.get(5))
                    }
                }
                "app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    // h5_game_page is copied only when the second value is exactly that literal.
                    // Any other second value is ignored.
                    if (common.size > 1 && "h5_game_page" == common.get(1)) bundle.putString("h5_game_page", common.get(1))
                }
                "page.category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.putString("title", common.get(0))
                    if (common.size >= 3) {
                        bundle.putInt("manage_dataid", CommonUtils.parseIntOr(common.get(1), 0))
                        bundle.putString("jump_common_list_filter", common.get(2))
                    }
                }
                "page.appH5gameHome" -> intent = Intent(context, H5GameHomePageActivity::class.java)
                "qq.customer.open" -> if (params.isNotEmpty()) {
                    val kv: List<String?> = params.get(0).split("=")
                    // The value is taken from the first query pair whatever its key is. A missing
                    // or empty value falls back to a fixed literal.
                    QqHelper.openQq(context, if (!TextUtils.isEmpty(kv.getOrNull(1))) kv.getOrNull(1) ?: "" else "123456789")
                }
                else -> ToastHelper.showToast(context, "无此跳转页面")
            }
            // Every branch that does not build an Intent, including the QQ and unknown-target
            // branches, ends here.
            if (intent == null) return
            if (params.isNotEmpty()) {
                for (param in params) {
                    val kv: List<String?> = param.split("=")
                    if (kv.size < 2) continue
                    if (TextUtils.equals("appId", kv.get(0)) && kv.get(1) == "null") {
                        // A query of "appId=null" is replaced by common[0], but only when that
                        // value is non-empty and all digits. Otherwise the whole navigation stops
                        // even though an Activity was chosen. For example, common[0] = "305" gives
                        // appId "305", while "x1" or "" aborts.
                        if (TextUtils.isEmpty(common.get(0)) || !isNumeric(common.get(0))) return
                        bundle.putString(kv.get(0), common.get(0))
                    } else bundle.putString(kv.get(0), kv.get(1))
                }
            }
            // The bundle's keys are merged into the Intent extras. A key set directly on the
            // Intent earlier is replaced when the bundle holds the same key.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * jumpType 1 sends the URL under "url" with platform parameters appended. Any other value
     * sends the raw URL under "userId_url" along with the user id, the username and the jumpType
     * itself.
     */
    fun openWebView(context: Context, jumpUrl: String, jumpType: Int, name: String?) {
        if (1 == jumpType) {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle().apply { putString("url", appendPlatformParams(context, jumpUrl)) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle().apply {
                putString("userId_url", jumpUrl)
                // Without a logged-in user, out_id falls back to AppConfig.defaultUserId, and
                // username is stored as null.
                putLong("out_id", UserInfoCache.getCurrentUser()?.id ?: AppConfig.defaultUserId)
                putString("username", UserInfoCache.getCurrentUser()?.userName)
                putInt("jumpType", jumpType)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @Deprecated("")
    fun openPageByUrl(context: Context, jumpUrl: String, vararg common: String) {
        if (TextUtils.isEmpty(jumpUrl)) return
        if (jumpUrl.contains("bm://")) {
            val target = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
            val p = if (jumpUrl.contains("?")) jumpUrl.split("[?]".toRegex()).get(1).split("&") else emptyList()
            val bundle = Bundle()
            var intent: Intent? = null
            when (target) {
                "page.game.share" -> intent = Intent(context, SharingApplicationActivity::class.java)
                "page.multi.tab" -> {
                    intent = Intent(context, GameClassifyActivity::class.java)
                    bundle.putString("title", common[0])
                }
                "page.user.info", "page.user.username.modify", "page.user.avatar.upload" ->
                    intent = Intent(context, UserInfoActivity::class.java)
                "page.download.manager" -> intent = Intent(context, DownloadManagerActivity::class.java)
                "page.user.realName" -> {
                    intent = Intent(context, RealNameActivity::class.java)
                    bundle.putString("moduleCode", "common_real_name_type")
                    val type = UserInfoCache.getAuthenticationType()?.toInt()
                    if (type != null) bundle.putInt("authentication_type", type)
                }
                "page.game.detail" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    // topSellName is set only when at least two values are passed, and it comes
                    // from the second one.
                    if (common.size > 1) bundle.putString("topSellName", common[1])
                }
                "page.video.publish" -> {
                    val user = UserInfoCache.getCurrentUser()
                    if (!TextUtils.isEmpty(user?.tel)) {
                        intent = if (!TextUtils.isEmpty(CacheManager.getInstance(context).getString("is_exam" + UserInfoCache.getCurrentUser()?.id)))
                            Intent(context, VideoReleaseActivity::class.java) else Intent(context, GVWebViewActivity::class.java)
                    } else {
                        DialogHelper.showWarmDialog(context,
                            "发布视频需要绑定手机号，以便在视频出现问题时核实角色信息。",
                            "取消", "立即绑定", PhoneBindPromptListener()).show()
                        // The method returns right after showing the dialog, so no Activity is
                        // started.
                        return
                    }
                }
                "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
                "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
                "page.recharge" -> intent = Intent(context, BmRechargeActivity::class.java)
                "page.user.phone.bind" -> intent = Intent(context, BindTelActivity::class.java)
                "page.newGamePublish" -> {}
                "page.video.home" -> EventBus.getDefault().post(GameIntentMainBus(0))
                else -> {
                    ToastHelper.showToast(context, "无此跳转页面")
                    return
                }
            }
            if (intent == null) return
            if (p.isNotEmpty()) {
                for (param in p) {
                    val kv: List<String?> = param.split("=")
                    if (kv.size < 2) continue
                    if (TextUtils.equals("appId", kv.get(0)) && kv.get(1) == "null") {
                        // Same rule as openPageWithArgs: a non-numeric or empty common[0] cancels
                        // the launch.
                        if (TextUtils.isEmpty(common[0]) || !isNumeric(common[0])) return
                        bundle.putString(kv.get(0), common[0])
                    } else {
                        bundle.putString(kv.get(0), kv.get(1))
                    }
                }
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else if (jumpUrl.contains("http")) {
            PageJumpRouter.goWebView(context, jumpUrl, 1, "")
        }
    }

    /**
     * Starts the web view with platform parameters, then posts a LongValueHolder carrying appId on
     * the default EventBus. The event is sent with post rather than postSticky, so only
     * subscribers registered at that moment receive it.
     */
    fun openWebViewWithEvent(context: Context, jumpUrl: String, appId: Long, vararg common: String) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        val bundle = Bundle().apply { putString("url", appendPlatformParams(context, jumpUrl)) }
        intent.putExtras(bundle)
        context.startActivity(intent)
        EventBus.getDefault().post(LongValueHolder(appId))
    }

    /**
     * A null bundle starts the web view with no extras at all.
     */
    fun openWebViewWithBundle(context: Context, bundle: Bundle?) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    fun appendPlatformParams(context: Context, url: String): String {
        if (!TextUtils.isEmpty(url) && PageJumpRouter.isOwnWebUrl(url)) {
            val builder = StringBuilder(url)
            // The builder must already end with "platformId=" before appendCommonParams runs,
            // because that method's first append supplies that key's value.
            if (url.contains("?")) builder.append("&platformId=").also { appendCommonParams(context, it) }
            else builder.append("?platformId=").also { appendCommonParams(context, it) }
            return builder.toString()
        }
        return url
    }

    /**
     * Appends the fixed platform and product values, the device statistics number, the terminal,
     * the access token, the access id and the user id, none of them URL-encoded. The token is
     * AppConfig.ACCESS_TOKEN when non-empty, otherwise the current user's token, otherwise "".
     * With no user, userId is written as "null", because StringBuilder prints a null reference
     * that way.
     */
    private fun appendCommonParams(context: Context, builder: StringBuilder) {
        builder.append(1).append("&productId=").append(42)
            .append("&statisticsNo=").append(DeviceInfoUtil.getStatisticsNo(context))
            .append("&terminal=").append("android")
            .append("&AccessToken=").append(if (TextUtils.isEmpty(AppConfig.ACCESS_TOKEN)) UserInfoCache.getCurrentUser()?.token ?: "" else AppConfig.ACCESS_TOKEN)
            .append("&AccessId=").append(MetaValues.getValue("ACCESS_ID"))
            .append("&userId=").append(UserInfoCache.getCurrentUser()?.id)
    }

    fun openSellingPage(context: Context, jumpUrl: String?, title: String?, selectSelling: String?) {
        if (jumpUrl == null) return
        val strings: List<String> = jumpUrl.split("[?]".toRegex())
        val params = strings.getOrNull(1)?.split("&") ?: emptyList()
        val intent = Intent(context, AppCommonIndicatorActivity::class.java)
        val bundle = Bundle().apply {
            putString("title", title)
            putString("selectSelling", selectSelling)
        }
        for (param in params) {
            val kv: List<String?> = param.split("=")
            if (kv.size < 2) continue
            bundle.putString(kv.get(0), kv.get(1))
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Builds the Intent from its own table, then launches it with startActivityForResult when map
     * holds a request code. Targets that show the iOS-only toast or leave intent null start
     * nothing.
     */
    @Deprecated("")
    fun openPageWithExtras(context: Context, jumpUrl: String, map: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) return
        val jumpType = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
        val query: String?
        val params: List<String>
        if (jumpUrl.contains("?")) {
            query = jumpUrl.split("[?]".toRegex()).get(1)
            params = query.split("&")
        } else {
            query = null
            params = emptyList()
        }
        var intent: Intent? = null
        when (jumpType) {
            "myShare.app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "video.play", "video.play.comment" -> {
                intent = Intent(context, VideoFromCommentActivity::class.java)
                // video.play is marked with "at" and video.play.comment with "pullUpComment", both
                // set to true on the Intent.
                if ("video.play" == jumpType) intent.putExtra("at", true)
                if ("video.play.comment" == jumpType) intent.putExtra("pullUpComment", true)
            }
            "vip.privilege" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "video.my.fans" -> intent = Intent(context, MyFansActivity::class.java)
            "rebate.application.list" -> intent = Intent(context, RebateActivity::class.java)
            "app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "gift.detail" -> {
                intent = Intent(context, GiftDetailsActivity::class.java).apply {
                    putExtra("type", true)
                    putExtra("appId", true)
                    // These three keys get Boolean true. Query pairs with the same names, copied
                    // later through the bundle, replace them with strings, so "appId=9" leaves
                    // "9".
                    putExtra("giftBagId", true)
                }
            }
            "page.new.game.publish" -> {}
            "account.order.detail" -> {}
            "app.comments.details" -> intent = Intent(context, CommentDetailActivity::class.java)
            "post.reply.details" -> intent = Intent(context, CommentDetailActivity::class.java)
            "post.details" -> {}
            "message.sub.list" -> {}
            "video.home.audit" -> intent = Intent(context, ToBePublishedActivity::class.java)
            else -> ToastHelper.showToast(context, "无此跳转页面")
        }
        if (intent == null) return
        // For comment details, only appId, bmCommentId (as the Int commentId, with -1 as the
        // fallback) and orderNo are copied to the Intent. Every other pair is dropped.
        if ("app.comments.details" == jumpType) {
            if (params != null) for (param in params) {
                var kv: List<String?> = param.split("=")
                if (kv.size < 2) continue
                if (TextUtils.equals("appId", kv.get(0)))
                    intent.putExtra("appId", kv.get(1))
                else if (TextUtils.equals("bmCommentId", kv.get(0)))
                    intent.putExtra("commentId", CommonUtils.parseIntOr(kv.get(1), -1))
                else if (TextUtils.equals("orderNo", kv.get(0))) intent.putExtra("orderNo", kv.get(1))
            }
        } else {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(query)) {
                if (params != null) for (param in params) {
                    val kv: List<String?> = param.split("=")
                    if (kv.size < 2) continue
                    bundle.putString(kv.get(0), kv.get(1))
                    // A "platform=ios" pair anywhere in the query stops the launch with a toast.
                    // Pairs already stored are discarded with it.
                    if (TextUtils.equals("platform", kv.get(0)) && TextUtils.equals("ios", kv.get(1))) {
                        ToastHelper.showHookedToast(context, "抱歉，该内容仅支持在iOS设备查看")
                        return
                    }
                }
            }
            intent.putExtras(bundle)
        }
        if (map != null && map.containsKey("jump_page_request_code") && map["jump_page_request_code"] != null) {
            // A result is requested only when map holds a non-null code and the context is an
            // Activity. Any other context falls back to a plain start, so it never receives a
            // result.
            if (context is Activity) {
                val requestCode = map["jump_page_request_code"] as Int
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    @Deprecated("")
    fun openFragmentPage(context: Context, fragment: Fragment?, jumpUrl: String, vararg common: String) {
        TalkingDataBuilder.onEventWithParam(context, "我的_" + common[0], common[1])
        if (jumpUrl.contains("http")) {
            openWebView(context, jumpUrl, 1, null)
        } else if (jumpUrl.contains("bm://")) {
            val type = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
            var p = emptyList<String>()
            if (jumpUrl.contains("?")) p = jumpUrl.split("[?]".toRegex()).get(1).split("&")
            val bundle = Bundle()
            var intent: Intent? = null
            when (type) {
                "bbs.forum" -> if (fragment is RefreshableFragment) fragment.goForum()
                "page.vip.center" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
                "page.activity" -> intent = Intent(context, ActivityCenter::class.java)
                "page.user.dress.up" -> intent = Intent(context, DressUpActivity::class.java)
                "page.share.bamen" -> (fragment as? RefreshableFragment)?.apply { shareApp() }
                "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
                "rebate.application.home" -> intent = Intent(context, RebateActivity::class.java)
                "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
                "page.user.bill" -> intent = Intent(context, MyBillActivity::class.java)
                "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
                "page.user.gift" -> intent = Intent(context, MyGiftActivity::class.java)
                "page.category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.putString("title", common[1])
                    // These extras are attached early. The putExtras after the query loop then
                    // adds the query pairs on top of them.
                    intent.putExtras(bundle)
                }
                "page.user.community" -> intent = Intent(context, ForumUserActivity::class.java)
                else -> ToastHelper.showToast(context, "无此跳转页面")
            }
            if (intent == null) return
            if (p.isNotEmpty()) {
                for (param in p) {
                    val kv: List<String?> = param.split("=")
                    if (kv.size < 2) continue
                    if (TextUtils.equals("appId", kv.get(0)) && kv.get(1) == "null") {
                        if (TextUtils.isEmpty(common[0]) || !isNumeric(common[0])) return
                        bundle.putString(kv.get(0), common[0])
                    } else if (TextUtils.equals("manage_dataid", kv.get(0))) {
                        // manage_dataid is stored as an Int here, with 0 as the fallback, whereas
                        // openPageWithArgs and openPageByUrl keep a query manage_dataid as a
                        // string.
                        bundle.putInt(kv.get(0), CommonUtils.parseIntOr(kv.get(1), 0))
                    } else bundle.putString(kv.get(0), kv.get(1))
                }
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Same shape as openPageWithExtras, but it marks the launched screen with "jumpState" set to
     * true. params is null when there is no query. Its target table is smaller, and
     * "video.home.audit" starts nothing here.
     */
    @Deprecated("")
    fun openPageWithRequestCode(context: Context, jumpUrl: String, map: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) return
        val jumpType = jumpUrl.split("[?]".toRegex()).get(0).split("//").get(1)
        val query: String?
        val params: List<String>?
        if (jumpUrl.contains("?")) {
            query = jumpUrl.split("[?]".toRegex()).get(1)
            params = query.split("&")
        } else {
            query = null
            params = null
        }
        var intent: Intent? = null
        when (jumpType) {
            "myShare.app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "video.play", "video.play.comment" -> {
                intent = Intent(context, VideoFromCommentActivity::class.java)
                if ("video.play.comment" == jumpType) intent.putExtra("pullUpComment", true)
            }
            "vip.privilege" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "video.my.fans" -> intent = Intent(context, MyFansActivity::class.java)
            "post.reply.details" -> intent = Intent(context, CommentDetailActivity::class.java)
            "post.details" -> {}
            "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "app.comments.details" -> intent = Intent(context, CommentDetailActivity::class.java)
            "page.new.game.publish" -> {}
            "video.home.audit" -> {}
            else -> ToastHelper.showToast(context, "无此跳转页面")
        }
        if (intent == null) return
        if ("app.comments.details" == jumpType) {
            if (params != null) for (param in params) {
                val kv: List<String?> = param.split("=")
                if (kv.size < 2) continue
                if (TextUtils.equals("appId", kv.get(0))) intent.putExtra("appId", kv.get(1))
                else if (TextUtils.equals("bmCommentId", kv.get(0))) intent.putExtra("commentId",
                    if (TextUtils.isEmpty(kv.get(1))) 0 else CommonUtils.parseIntOr(kv.get(1), -1))
            }
            intent.putExtra("jumpState", true)
        } else {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(query)) {
                if (params != null) for (param in params) {
                    val kv: List<String?> = param.split("=")
                    if (kv.size < 2) continue
                    // Here the iOS check runs before the pair is stored. Either way the launch
                    // stops and the bundle is discarded.
                    if (TextUtils.equals("platform", kv.get(0)) && TextUtils.equals("ios", kv.get(1))) {
                        ToastHelper.showHookedToast(context, "抱歉，该内容仅支持在iOS设备查看")
                        return
                    }
                    bundle.putString(kv.get(0), kv.get(1))
                }
                bundle.putBoolean("jumpState", true)
            }
            intent.putExtras(bundle)
        }
        if (map != null && map.containsKey("jump_page_request_code") && map["jump_page_request_code"] != null) {
            if (context is Activity) {
                val requestCode = map["jump_page_request_code"] as Int
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * The dialog listener used by resolveJumpIntent. Only a click reported as type 3 posts
     * GameIntentMainBus(1) on the default EventBus, and every other type is ignored.
     */
    class PhoneBindDialogListener : CommonDialog.DialogClickListener {
        override fun onDialogClick(commonDialog: CommonDialog?, type: Int) {
            if (type == 3) EventBus.getDefault().post(GameIntentMainBus(1))
        }
    }

    /**
     * Behaves the same as PhoneBindDialogListener and is used by openPageByUrl.
     */
    class PhoneBindPromptListener : CommonDialog.DialogClickListener {
        override fun onDialogClick(commonDialog: CommonDialog?, type: Int) {
            if (type == 3) EventBus.getDefault().post(GameIntentMainBus(1))
        }
    }

    /**
     * matches() requires the whole string to be digits. "12" is true, while "-3", "1.5" and " 7"
     * are false. The empty string also matches, which is why the callers test for emptiness first.
     * The pattern is compiled again on every call.
     */
    private fun isNumeric(str: String): Boolean {
        return Pattern.compile("[0-9]*").matcher(str).matches()
    }
}
